package com.zalnelia.bluestack

import android.content.Context
import android.preference.PreferenceManager

/**
 * Consent that the app's consent tool stored under the IAB TCF v2 keys.
 */
class PrivacySettings {

    private var dataCollectionRestricted = false

    fun initialize(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0) == 1
        // The first character is the consent to purpose 1, storing and reading on the device
        val purposeOneConsent = preferences.getString("IABTCF_PurposeConsents", null)?.startsWith("1") == true
        dataCollectionRestricted = gdprApplies && !purposeOneConsent
    }

    fun isDataCollectionRestricted(): Boolean {
        return dataCollectionRestricted
    }
}
