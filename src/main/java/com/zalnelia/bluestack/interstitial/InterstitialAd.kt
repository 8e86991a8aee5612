/*
 * Loads and shows one interstitial through a per-instance ad factory, tracking a
 * NONE/LOADING/LOADED state and relaying factory callbacks to an optional listener. load moves the
 * state to LOADING, the load callback moves it to LOADED, and a dismissal or load failure moves it
 * back to NONE. show displays only when the state is LOADED. destroy releases the factory and
 * drops the listener, so later calls reach neither.
 */
package com.zalnelia.bluestack.interstitial

import android.app.Activity

import androidx.annotation.VisibleForTesting

import com.zalnelia.bluestack.AdFactoryProvider
import com.zalnelia.bluestack.AdState
import com.zalnelia.bluestack.RequestOptions
import com.mngads.MNGAdsFactory
import com.mngads.listener.MNGInterstitialListener

/**
 * Main class to manage an Interstitial Ad.
 *
 * NOTICE : After use, please destroy the ad to free resources and prevent memory leaks. This can be
 * done by calling [destroy]
 *
 * @param activity Current activity which displays the ad
 * @param placementId Id to identify this ad placement.
 */
class InterstitialAd(activity: Activity, placementId: String) {

    private var interstitialAdListener : InterstitialAdListener? = null
    private var mngAdsFactory: MNGAdsFactory? = AdFactoryProvider.createAdsFactory(activity)
    private var adState = AdState.NONE

    init {
        mngAdsFactory?.placementId = placementId
        mngAdsFactory?.setInterstitialListener(object: MNGInterstitialListener{
            override fun interstitialDidShown() {
                interstitialAdListener?.onAdDisplayed()
            }

            override fun interstitialDidLoad() {
                adState = AdState.LOADED
                interstitialAdListener?.onAdLoaded()
            }

            override fun interstitialDidFail(adsException: Exception) {
                // A failure while LOADED counts as a display failure and leaves the state LOADED,
                // so show can be retried.
                if (adState == AdState.LOADED) {
                    interstitialAdListener?.onAdFailedToDisplay(adsException)
                } else {
                    adState = AdState.NONE
                    interstitialAdListener?.onAdFailedToLoad(adsException)
                }
            }

            // Returning to NONE means another load is needed before the next show.
            override fun interstitialDisappear() {
                adState = AdState.NONE
                interstitialAdListener?.onAdDismissed()
            }
        })
        mngAdsFactory?.setClickListener {
            interstitialAdListener?.onAdClicked()
        }
    }

    /**
     * Returns an empty string after destroy, since the factory is gone.
     */
    fun getPlacementId() = mngAdsFactory?.placementId ?: ""

    fun load(requestOptions: RequestOptions? = null) {
        // A second load while one is in flight is ignored; calling load from LOADED starts a fresh
        // request.
        if (adState == AdState.LOADING) {
            return
        }
        adState = AdState.LOADING
        if (requestOptions != null) {
            mngAdsFactory?.loadInterstitial(requestOptions.toMNGPreference(), false)
        } else {
            mngAdsFactory?.loadInterstitial(false)
        }
    }

    fun setInterstitialAdListener(interstitialAdListener: InterstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener
    }

    fun isReady() = adState == AdState.LOADED

    fun show() {
        if (isReady()) {
            mngAdsFactory?.displayInterstitial()
        } else {
            // Not ready covers both NONE and LOADING; the failure goes to the listener instead of
            // being thrown.
            interstitialAdListener?.onAdFailedToDisplay(Exception("Ad is not ready"))
        }
    }

    fun destroy() {
        mngAdsFactory?.releaseMemory()
        mngAdsFactory = null
        interstitialAdListener = null
        adState = AdState.NONE
    }

    @VisibleForTesting
    internal fun setAdState(adState: AdState) {
        this.adState = adState
    }

    @VisibleForTesting
    internal fun getInterstitialAdListener(): InterstitialAdListener? {
        return interstitialAdListener
    }

    @VisibleForTesting
    internal fun getMNGAdsFactory(): MNGAdsFactory? {
        return mngAdsFactory
    }
}
