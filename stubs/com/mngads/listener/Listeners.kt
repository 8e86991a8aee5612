// Stand-in for the ad SDK's listeners (com.mngads).
package com.mngads.listener

import com.mngads.models.BlueStackInitializationStatus

interface MNGAdsSDKFactoryListener {
    fun onMNGAdsSDKFactoryDidFinishInitializing()
    fun onMNGAdsSDKFactoryDidFailInitialization(error: Exception)
    fun onMNGAdsSDKFactoryAdapterInitializationStatus(status: BlueStackInitializationStatus)
}

interface MNGInterstitialListener {
    fun interstitialDidLoad()
    fun interstitialDidFail(adsException: Exception)
    fun interstitialDidShown()
    fun interstitialDisappear()
}

fun interface MNGClickListener {
    fun onAdClicked()
}
