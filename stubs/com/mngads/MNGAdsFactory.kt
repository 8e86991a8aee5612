// Stand-in for the ad SDK (com.mngads): plain and synchronous, it shows no ad and reaches no server.
package com.mngads

import android.content.Context

import com.mngads.listener.MNGAdsSDKFactoryListener
import com.mngads.listener.MNGClickListener
import com.mngads.listener.MNGInterstitialListener
import com.mngads.models.BlueStackInitializationStatus
import com.mngads.models.RemoteConfig
import com.mngads.util.MNGPreference

class MNGAdsFactory(context: Context) {

    var placementId: String = ""
    private var interstitialListener: MNGInterstitialListener? = null

    fun setInterstitialListener(listener: MNGInterstitialListener) {
        interstitialListener = listener
    }

    // No ad is shown, so nothing is clicked
    fun setClickListener(listener: MNGClickListener) {}

    fun loadInterstitial(preference: MNGPreference, autoDisplay: Boolean) {
        // The preference is ignored here, so age, gender and location reach no request, unlike the
        // ad SDK, which sends this targeting with the request.
        loadInterstitial(autoDisplay)
    }

    fun loadInterstitial(autoDisplay: Boolean) {
        if (placementId.isBlank()) {
            interstitialListener?.interstitialDidFail(Exception("No placement id"))
            return
        }
        interstitialListener?.interstitialDidLoad()
        if (autoDisplay) displayInterstitial()
    }

    fun displayInterstitial() {
        interstitialListener?.interstitialDidShown()
        // There is no view to keep open
        interstitialListener?.interstitialDisappear()
    }

    fun releaseMemory() {
        interstitialListener = null
    }

    companion object {
        private val ADAPTERS = listOf("adapter_one", "adapter_two")
        private var listener: MNGAdsSDKFactoryListener? = null
        private var remoteConfig: RemoteConfig? = null

        fun setMNGAdsSDKFactoryListener(listener: MNGAdsSDKFactoryListener) {
            this.listener = listener
        }

        fun initialize(context: Context, appId: String) {
            if (appId.isBlank()) {
                listener?.onMNGAdsSDKFactoryDidFailInitialization(Exception("No app id"))
                return
            }
            remoteConfig = RemoteConfig(ADAPTERS)
            // One report per adapter, each holding every adapter reported so far
            ADAPTERS.indices.forEach {
                listener?.onMNGAdsSDKFactoryAdapterInitializationStatus(
                    BlueStackInitializationStatus(ADAPTERS.take(it + 1).associateWith { true })
                )
            }
            listener?.onMNGAdsSDKFactoryDidFinishInitializing()
        }

        fun getRemoteConfig() = remoteConfig
    }
}
