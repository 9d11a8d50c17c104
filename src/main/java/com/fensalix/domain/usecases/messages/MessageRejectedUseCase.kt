/*
 * Passes a rejected message send and its reason to the SMS messages repository. Unlike the success
 * path, it does not update the per-SIM sent-message record in app settings.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.repositories.SmsMessagesRepository

class MessageRejectedUseCase(
    private val smsMessagesRepository: SmsMessagesRepository
) {

    operator fun invoke(messageInfo: MessageInfo, reason: MessageRejectedReason) {
        smsMessagesRepository.messageSendRejected(messageInfo, reason)
    }
}
