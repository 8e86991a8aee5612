/*
 * Callbacks through which an interstitial reports loading, display, dismissal, clicks and both
 * failures.
 */
package com.zalnelia.bluestack.interstitial

interface InterstitialAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(exception: Exception)
    fun onAdDisplayed()
    fun onAdFailedToDisplay(exception: Exception)
    fun onAdDismissed()
    fun onAdClicked()
}
