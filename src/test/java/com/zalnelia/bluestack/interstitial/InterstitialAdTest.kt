/*
 * Exercises InterstitialAd on the stub factory, logging each callback as a word in events so that
 * their order can be asserted. The last test replaces the factory with a mock through
 * AdFactoryProvider and fires the SDK callbacks by hand, which covers events the stub never sends.
 */
package com.zalnelia.bluestack.interstitial

import android.app.Activity

import com.mngads.MNGAdsFactory
import com.mngads.listener.MNGClickListener
import com.mngads.listener.MNGInterstitialListener
import com.zalnelia.bluestack.AdFactoryProvider
import com.zalnelia.bluestack.RequestOptions
import io.mockk.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : InterstitialAdListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(exception: Exception) { events += "failedToLoad" }
        override fun onAdDisplayed() { events += "displayed" }
        override fun onAdFailedToDisplay(exception: Exception) { events += "failedToDisplay" }
        override fun onAdDismissed() { events += "dismissed" }
        override fun onAdClicked() { events += "clicked" }
    }

    private fun interstitialAd(placementId: String = "placement") =
        InterstitialAd(activity, placementId).apply { setInterstitialAdListener(listener) }

    /**
     * Puts AdFactoryProvider back so that later tests create the stub factory again.
     */
    @After
    fun tearDown() = unmockkAll()

    @Test
    fun loadShowAndDestroy() {
        val ad = interstitialAd()
        ad.show()
        ad.load(RequestOptions(age = 30))
        assertTrue(ad.isReady())
        ad.show()
        assertFalse(ad.isReady())
        // A show before loading only fails. Load reports loaded without displaying. The stub's
        // show then fires displayed and dismissed at once, which leaves the ad not ready.
        assertEquals(listOf("failedToDisplay", "loaded", "displayed", "dismissed"), events)
        ad.destroy()
        // destroy resets the placement id to empty and drops the listener.
        assertEquals("", ad.getPlacementId())
        assertNull(ad.getInterstitialAdListener())
    }

    @Test
    fun blankPlacementIdFailsToLoad() {
        val ad = interstitialAd(" ")
        ad.load()
        assertFalse(ad.isReady())
        assertEquals(listOf("failedToLoad"), events)
    }

    @Test
    fun failureAfterLoadingAndClickReachListener() {
        // Relaxed, so loadInterstitial and other unstubbed calls do nothing, while the slots keep
        // the listeners that InterstitialAd registers.
        val factory = mockk<MNGAdsFactory>(relaxed = true)
        val adListener = slot<MNGInterstitialListener>()
        val clickListener = slot<MNGClickListener>()
        every { factory.setInterstitialListener(capture(adListener)) } just Runs
        every { factory.setClickListener(capture(clickListener)) } just Runs
        mockkObject(AdFactoryProvider)
        every { AdFactoryProvider.createAdsFactory(any()) } returns factory
        val ad = interstitialAd()
        ad.load()
        adListener.captured.interstitialDidLoad()
        // A failure after a load is reported as failedToDisplay, not failedToLoad, and the ad
        // stays ready.
        adListener.captured.interstitialDidFail(Exception("display"))
        clickListener.captured.onAdClicked()
        assertTrue(ad.isReady())
        assertEquals(listOf("loaded", "failedToDisplay", "clicked"), events)
    }
}
