/*
 * Runs the library end to end under Robolectric and prints what comes back instead of asserting.
 * It stores consent with GDPR applying and purpose 1 refused, then initializes the SDK. It passes
 * a header map and a URI through the sanitizers, then loads and shows an interstitial, printing
 * every listener callback.
 */
package com.zalnelia.bluestack

import android.app.Activity
import android.net.Uri
import android.preference.PreferenceManager

import com.zalnelia.bluestack.http.HeaderSanitizer
import com.zalnelia.bluestack.http.UriSanitizer
import com.zalnelia.bluestack.initialization.SdkInitializer
import com.zalnelia.bluestack.interstitial.InterstitialAd
import com.zalnelia.bluestack.interstitial.InterstitialAdListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The library at work, Robolectric playing the app: mvn -B test -Dtest=Example
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // GDPR applies and purpose 1 has no consent
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0").commit()

        val initializer = SdkInitializer()
        initializer.setInitializationListener { println("onInitialized: $it") }
        initializer.initialize(activity, "example-app")

        // Header matching is case-sensitive, as SanitizersTest shows, so only the exact key
        // android-id is one the sanitizer can drop.
        val headers = mapOf("android-id" to "1234", "User-Agent" to "Example")
        println("$headers -> ${HeaderSanitizer.sanitize(headers)}")
        val uri = Uri.parse("https://example.com/ad?age=30&lat=48.8&id=1&id=2")
        println("$uri -> ${UriSanitizer.sanitize(uri)}")

        val ad = InterstitialAd(activity, "example-placement")
        ad.setInterstitialAdListener(object : InterstitialAdListener {
            override fun onAdLoaded() = println("onAdLoaded")
            override fun onAdFailedToLoad(exception: Exception) = println("onAdFailedToLoad: $exception")
            override fun onAdDisplayed() = println("onAdDisplayed")
            override fun onAdFailedToDisplay(exception: Exception) = println("onAdFailedToDisplay: $exception")
            override fun onAdDismissed() = println("onAdDismissed")
            override fun onAdClicked() = println("onAdClicked")
        })
        ad.load(RequestOptions(age = 30, gender = "female"))
        // After the first show the ad is no longer ready, so the second show exercises the
        // not-ready display path.
        ad.show()
        ad.show()
        ad.destroy()
    }
}
