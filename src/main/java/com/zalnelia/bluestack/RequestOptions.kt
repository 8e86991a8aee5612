/*
 * Holds optional targeting for an ad request and copies it into the SDK's MNGPreference, setting
 * only the values given, so a null field leaves the preference's default.
 */
package com.zalnelia.bluestack

import android.location.Location

import com.mngads.util.MNGPreference

class RequestOptions(
    val age: Int? = null,
    val gender: String? = null,
    val location: Location? = null
) {
    fun toMNGPreference(): MNGPreference {
        val preference = MNGPreference()
        age?.let { preference.age = it }
        gender?.let { preference.gender = it }
        location?.let { preference.location = it }
        return preference
    }
}
