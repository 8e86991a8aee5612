package com.zalnelia.bluestack.http

import android.net.Uri

import com.zalnelia.bluestack.SdkConfigProvider

class UriSanitizer {
    companion object {
        private fun filterUri(
            uri: Uri
        ) = if (SdkConfigProvider.getPrivacySettings().isDataCollectionRestricted()) {
            // Names must match exactly, including the brackets in "o[andadvid]".
            val blockedParams = listOf(
                "gender",
                "age",
                "long",
                "lat",
                "o[andadvid]"
            )

            // A repeated parameter ends up with only its first value, because names come from a
            // set and getQueryParameter returns the first match.
            val params = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()
            params.filterNot {
                blockedParams.contains(it)
            }.forEach {
                builder.appendQueryParameter(
                    it,
                    uri.getQueryParameter(it)
                )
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
