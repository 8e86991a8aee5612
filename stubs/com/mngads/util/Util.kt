// Stand-in for the ad SDK's utilities (com.mngads).
package com.mngads.util

import android.location.Location
import android.util.Log

class MNGPreference {
    var age: Int? = null
    var gender: String? = null
    var location: Location? = null
}

object MNGDebugLog {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
