package com.zalnelia.bluestack

import android.app.Activity

import com.mngads.MNGAdsFactory

object AdFactoryProvider {

    /**
     * The one place where an ad factory is made.
     */
    fun createAdsFactory(activity: Activity): MNGAdsFactory {
        return MNGAdsFactory(activity)
    }
}
