/*
 * Checks the header and URI sanitizers against consent stored under the TCF keys. Each case writes
 * the keys and re-reads them into the PrivacySettings shared through SdkConfigProvider, whose flag
 * changes only when initialize runs.
 */
package com.zalnelia.bluestack.http

import android.net.Uri
import android.preference.PreferenceManager

import com.zalnelia.bluestack.SdkConfigProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SanitizersTest {

    private fun storeConsent(gdprApplies: Int, purposeConsents: String) {
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("IABTCF_gdprApplies", gdprApplies)
            .putString("IABTCF_PurposeConsents", purposeConsents)
            .commit()
        SdkConfigProvider.getPrivacySettings().initialize(context)
    }

    @Test
    fun restrictedDropsBlockedEntries() {
        // GDPR applies and the first character is 0, so purpose 1 is refused and collection is
        // restricted.
        storeConsent(1, "0111")
        val headers = mapOf("android-id" to "a", "Android-Id" to "b", "user-agent" to "c")
        assertEquals(mapOf("Android-Id" to "b", "user-agent" to "c"), HeaderSanitizer.sanitize(headers))
        val uri = Uri.parse(
            "https://example.com/ad?id=1&age=30&id=2&gender=f&o%5Bandadvid%5D=x&lat=1&long=2&p=3"
        )
        // age, gender, the encoded o[andadvid], lat and long are removed, while both id values and
        // p stay in their order.
        assertEquals("https://example.com/ad?id=1&id=2&p=3", UriSanitizer.sanitize(uri).toString())
    }

    @Test
    fun consentOrNoGdprKeepsInput() {
        val headers = mapOf("android-id" to "a")
        val uri = Uri.parse("https://example.com/ad?age=30&id=1")
        // "1000" grants purpose 1, and gdprApplies 0 restricts nothing, so in both cases the very
        // same objects come back.
        for ((gdprApplies, purposeConsents) in listOf(1 to "1000", 0 to "")) {
            storeConsent(gdprApplies, purposeConsents)
            assertSame(headers, HeaderSanitizer.sanitize(headers))
            assertSame(uri, UriSanitizer.sanitize(uri))
        }
    }
}
