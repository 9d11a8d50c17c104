package com.fensalix.domain.repositories

import com.fensalix.domain.models.messaging.LastMessageSentInfo

interface AppSettingsRepository {
    fun setLastMessageSentInfo(lastMessageSentInfo: LastMessageSentInfo)
    /**
     * A SIM card id with nothing recorded gives count 0 and timeSent 0.
     */
    fun getLastMessageSentInfo(simCardId: String): LastMessageSentInfo
    var isAutoStartRequested: Boolean
    var referralInfoFetchTime: Long
    var referralInfo: String
    var resetPasswordLink: String
    var supportLink: String
    var privacyLink: String
    var termsLink: String
}
