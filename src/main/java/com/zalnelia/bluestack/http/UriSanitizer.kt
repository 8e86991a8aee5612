/*
 * Rebuilds a URI without a fixed list of query parameters while privacy settings restrict data
 * collection, and returns the URI untouched otherwise. The query is cleared, and then each allowed
 * parameter is appended back with all its values.
 */
package com.zalnelia.bluestack.http

import android.net.Uri

import com.zalnelia.bluestack.SdkConfigProvider

class UriSanitizer {
    companion object {
        private fun filterUri(
            uri: Uri
        ) = if (SdkConfigProvider.getPrivacySettings().isDataCollectionRestricted()) {
            // Example: ?age=30&q=a&lat=1 becomes ?q=a, while the scheme, authority and path are
            // carried over by buildUpon.
            val blockedParams = listOf(
                "gender",
                "age",
                "long",
                "lat",
                "o[andadvid]"
            )

            // A repeated parameter keeps every value, in order.
            val params = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()
            // Names are matched exactly, so a differently cased name such as "Lat" is kept.
            params.filterNot {
                blockedParams.contains(it)
            }.forEach { name ->
                uri.getQueryParameters(name).forEach {
                    builder.appendQueryParameter(name, it)
                }
            }
            builder.build()
        } else {
            uri
        }

        @JvmStatic
        fun sanitize(
            uri: Uri
        ): Uri {
            return filterUri(uri)
        }
    }
}
