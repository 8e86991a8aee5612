/*
 * Removes the android-id header from a map while privacy settings restrict data collection;
 * sanitize is the only public entry point.
 */
package com.zalnelia.bluestack.http

import com.zalnelia.bluestack.SdkConfigProvider

class HeaderSanitizer {
    companion object {
        private fun <T> filterHeaders(
            header: Map<String, T>
        ) = if (SdkConfigProvider.getPrivacySettings().isDataCollectionRestricted()) {
            // The restriction is read on every call, so a settings change applies to the next
            // header map passed in.
            header.filterNot { listOf("android-id").contains(it.key) }
        } else {
            header
        }

        @JvmStatic
        fun <T> sanitize(
            header: Map<String, T>
        ) : Map<String, T> {
            return filterHeaders(header)
        }
    }
}
