package com.fensalix.data.repositories

import com.fensalix.data.sources.MessagesSource
import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.models.messaging.MessageSendEvent
import com.fensalix.domain.repositories.SmsMessagesRepository
import com.fensalix.domain.utils.toDataString
import kotlinx.coroutines.flow.Flow

class SmsMessagesRepositoryImpl(
    private val messagesSource: MessagesSource
) : SmsMessagesRepository {

    override fun authenticate(token: String, deviceId: String) {
        messagesSource.send(MessageSendEvent.Auth(token, deviceId))
    }

    override fun messageSendSucceed(messageInfo: MessageInfo) {
        messagesSource.messageSendSucceed(messageInfo.messageId)
    }

    override fun messageSendRejected(messageInfo: MessageInfo, reason: MessageRejectedReason) {
        messagesSource.messageSendRejected(messageInfo.messageId, reason.toDataString())
    }

    override val events: Flow<MessageReceiveEvent>
        get() = messagesSource.events
}
