/*
 * Records a successful send. It first updates the SIM card's last-sent record in app settings,
 * then tells the SMS messages repository that the send succeeded.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.models.messaging.LastMessageSentInfo
import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.SmsMessagesRepository
import com.fensalix.domain.utils.isToday
import java.util.Date

class MessageSucceedUseCase(
    private val smsMessagesRepository: SmsMessagesRepository,
    private val appSettingsRepository: AppSettingsRepository
) {

    operator fun invoke(messageInfo: MessageInfo) {
        val info = appSettingsRepository.getLastMessageSentInfo(messageInfo.simCardId)
        // If the stored send time falls today, the record's increment() result is saved.
        // Otherwise, for example a record from yesterday, a new record is stored with 1, the
        // current time and this SIM id.
        if (Date(info.timeSent).isToday()) {
            appSettingsRepository.setLastMessageSentInfo(
                info.increment()
            )
        } else {
            appSettingsRepository.setLastMessageSentInfo(LastMessageSentInfo(1, Date().time, messageInfo.simCardId))
        }
        smsMessagesRepository.messageSendSucceed(messageInfo)
    }
}
