package com.fensalix.app.storage

import android.content.SharedPreferences
import com.fensalix.domain.models.messaging.LastMessageSentInfo
import com.fensalix.domain.repositories.AppSettingsRepository

class PrefsAppSettingsRepository(private val prefs: SharedPreferences) : AppSettingsRepository {

    /**
     * Each SIM card keeps its own count and time, under keys that end with its id.
     */
    override fun setLastMessageSentInfo(lastMessageSentInfo: LastMessageSentInfo) {
        prefs.edit()
            .putInt(KEY_LAST_MESSAGE_COUNT + lastMessageSentInfo.simCardId, lastMessageSentInfo.count)
            .putLong(KEY_LAST_MESSAGE_TIME + lastMessageSentInfo.simCardId, lastMessageSentInfo.timeSent)
            .apply()
    }

    override fun getLastMessageSentInfo(simCardId: String): LastMessageSentInfo {
        return LastMessageSentInfo(
            count = prefs.getInt(KEY_LAST_MESSAGE_COUNT + simCardId, 0),
            timeSent = prefs.getLong(KEY_LAST_MESSAGE_TIME + simCardId, 0),
            simCardId = simCardId,
        )
    }

    override var isAutoStartRequested: Boolean
        get() = prefs.getBoolean(KEY_AUTO_START_REQUESTED, false)
        set(value) = prefs.edit().putBoolean(KEY_AUTO_START_REQUESTED, value).apply()

    override var referralInfoFetchTime: Long
        get() = prefs.getLong(KEY_REFERRAL_INFO_FETCH_TIME, 0)
        set(value) = prefs.edit().putLong(KEY_REFERRAL_INFO_FETCH_TIME, value).apply()

    override var referralInfo: String
        get() = getString(KEY_REFERRAL_INFO)
        set(value) = putString(KEY_REFERRAL_INFO, value)

    override var resetPasswordLink: String
        get() = getString(KEY_RESET_PASSWORD_LINK)
        set(value) = putString(KEY_RESET_PASSWORD_LINK, value)

    override var supportLink: String
        get() = getString(KEY_SUPPORT_LINK)
        set(value) = putString(KEY_SUPPORT_LINK, value)

    override var privacyLink: String
        get() = getString(KEY_PRIVACY_LINK)
        set(value) = putString(KEY_PRIVACY_LINK, value)

    override var termsLink: String
        get() = getString(KEY_TERMS_LINK)
        set(value) = putString(KEY_TERMS_LINK, value)

    private fun getString(key: String): String = prefs.getString(key, "") ?: ""

    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        private const val KEY_LAST_MESSAGE_COUNT = "last_message_count_"
        private const val KEY_LAST_MESSAGE_TIME = "last_message_time_"
        private const val KEY_AUTO_START_REQUESTED = "auto_start_requested"
        private const val KEY_REFERRAL_INFO_FETCH_TIME = "referral_info_fetch_time"
        private const val KEY_REFERRAL_INFO = "referral_info"
        private const val KEY_RESET_PASSWORD_LINK = "reset_password_link"
        private const val KEY_SUPPORT_LINK = "support_link"
        private const val KEY_PRIVACY_LINK = "privacy_link"
        private const val KEY_TERMS_LINK = "terms_link"
    }
}
