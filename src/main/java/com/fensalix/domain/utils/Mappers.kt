/*
 * Converts between data and domain models: rejection reasons become data-side strings, and
 * incoming SMS parameters become a send event carrying message info and SIM settings.
 */
package com.fensalix.domain.utils

import com.fensalix.data.models.SmsParams
import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.models.simcards.PhysicalSimCardSettings
import java.util.Date

/**
 * The when is exhaustive, so a new rejection reason fails to compile until it gets a string here.
 */
fun MessageRejectedReason.toDataString() = when(this) {
    MessageRejectedReason.MessageLimitReached -> "limit_reached"
    MessageRejectedReason.Undefined -> "device_undefined_reason"
}

/**
 * The timestamp comes from Date() at mapping time, not from the SMS parameters.
 */
fun SmsParams.toMessageReceiveEvent() = MessageReceiveEvent.Send(
    MessageInfo(
        messageId,
        destinationNumber,
        content,
        simCardId,
        Date()),
    PhysicalSimCardSettings(
        dailySmsLimit,
        sendMessagesToContacts,
        sendMessagesInRoaming))
