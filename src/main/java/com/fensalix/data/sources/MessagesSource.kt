package com.fensalix.data.sources

import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageSendEvent

import kotlinx.coroutines.flow.Flow

interface MessagesSource {
    val events: Flow<MessageReceiveEvent>
    fun send(event: MessageSendEvent)
    fun messageSendSucceed(messageId: String)
    /**
     * reason is the string form the server knows, MessageRejectedReason.toDataString().
     */
    fun messageSendRejected(messageId: String, reason: String)
}
