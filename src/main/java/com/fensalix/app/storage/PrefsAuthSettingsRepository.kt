package com.fensalix.app.storage

import android.content.SharedPreferences
import com.fensalix.domain.repositories.AuthSettingsRepository

class PrefsAuthSettingsRepository(private val prefs: SharedPreferences) : AuthSettingsRepository {

    override var lastSmsVerificationSentTime: Long?
        get() = if (prefs.contains(KEY_LAST_SMS_VERIFICATION_SENT_TIME)) {
            prefs.getLong(KEY_LAST_SMS_VERIFICATION_SENT_TIME, 0)
        } else {
            null
        }
        set(value) {
            if (value == null) {
                prefs.edit().remove(KEY_LAST_SMS_VERIFICATION_SENT_TIME).apply()
            } else {
                prefs.edit().putLong(KEY_LAST_SMS_VERIFICATION_SENT_TIME, value).apply()
            }
        }

    override var lastPhoneVerificationWasSentTo: String?
        get() = prefs.getString(KEY_LAST_PHONE_VERIFICATION_WAS_SENT_TO, null)
        set(value) {
            prefs.edit().putString(KEY_LAST_PHONE_VERIFICATION_WAS_SENT_TO, value).apply()
        }

    companion object {
        private const val KEY_LAST_SMS_VERIFICATION_SENT_TIME = "last_sms_verification_sent_time"
        private const val KEY_LAST_PHONE_VERIFICATION_WAS_SENT_TO = "last_phone_verification_was_sent_to"
    }
}
