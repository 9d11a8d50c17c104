package com.fensalix.domain.repositories

import com.fensalix.domain.models.messaging.LastMessageSentInfo

interface AppSettingsRepository {
    fun setLastMessageSentInfo(lastMessageSentInfo: LastMessageSentInfo)
    /**
     * The return is nullable, so callers must handle a SIM card id with nothing recorded.
     */
    fun getLastMessageSentInfo(simCardId: String): LastMessageSentInfo?
    var isAutoStartRequested: Boolean
    var referralInfoFetchTime: Long
    var referralInfo: String
    var resetPasswordLink: String
    var supportLink: String
    var privacyLink: String
    var termsLink: String
}
