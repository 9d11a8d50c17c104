/*
 * Connects with a token and a device id, and exposes incoming MessageReceiveEvent values as a
 * Flow. It takes back each message's outcome as either a success or a rejection with a reason.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageRejectedReason

import kotlinx.coroutines.flow.Flow

interface SmsMessagesRepository {
    fun authenticate(token: String, deviceId: String)
    fun messageSendSucceed(messageInfo: MessageInfo)
    fun messageSendRejected(messageInfo: MessageInfo, reason: MessageRejectedReason)
    val events: Flow<MessageReceiveEvent>
}
