package com.zalnelia.bluestack

import com.mngads.MNGAdsFactory

object SdkConfigProvider {

    private val privacySettings = PrivacySettings()

    fun getPrivacySettings(): PrivacySettings {
        return privacySettings
    }

    /**
     * The ad SDK's remote config, null until the SDK has one.
     */
    fun getRemoteConfig() = MNGAdsFactory.getRemoteConfig()
}
