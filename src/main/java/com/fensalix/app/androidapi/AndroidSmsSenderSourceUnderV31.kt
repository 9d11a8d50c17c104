/*
 * Gives devices below Android 12 the same send path as the API 31 source. It uses the static
 * SubscriptionManager.from and SmsManager.getSmsManagerForSubscriptionId instead of system-service
 * lookups. It builds the same SmsSentReceiver broadcast and matches SIM slots the same way. It
 * rejects the message when nothing matches. Its init check mirrors the other class, so only one of
 * the two can be constructed on a given device.
 */
package com.fensalix.app.androidapi

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.fensalix.app.receivers.SmsSentReceiver
import com.fensalix.data.sources.SmsSenderSource
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.models.messaging.SendSmsRequest
import com.fensalix.domain.usecases.messages.MessageRejectedUseCase
import com.fensalix.domain.utils.getSha256

class AndroidSmsSenderSourceUnderV31(
    private val context: Context,
    private val deviceId: String,
    private val sendRejectedUseCase: MessageRejectedUseCase
) : SmsSenderSource {

    init {
        // Construction throws IllegalArgumentException on S or later.
        require(Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
    }

    /**
     * MissingPermission is silenced. Reading the active subscriptions needs READ_PHONE_STATE,
     * which this method does not check.
     */
    @SuppressLint("MissingPermission")
    override fun sendSms(sendSmsRequest: SendSmsRequest) {
        val intent = Intent(
            context,
            SmsSentReceiver::class.java
        )
        intent.action = "com.fensalix.app.SMS_SENT"
        intent.putExtra(
            SmsSentReceiver.KEY_EXTRA_MSG_ID,
            sendSmsRequest.messageInfo.messageId
        )
        intent.putExtra(
            SmsSentReceiver.KEY_EXTRA_SIM_CARD_ID,
            sendSmsRequest.messageInfo.simCardId
        )
        intent.putExtra(
            SmsSentReceiver.KEY_EXTRA_SENT_TIME,
            sendSmsRequest.messageInfo.sentTime.time
        )
        // As in the API 31 variant, there is one PendingIntent per message id hash, and its extras
        // are replaced on reuse.
        val sentPI = PendingIntent.getBroadcast(
            context,
            sendSmsRequest.messageInfo.messageId.hashCode(), intent,
            PendingIntent.FLAG_MUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Same slot matching as the API 31 variant: getSha256(deviceId + slot index) must equal
        // the request's iccId. A null list (no SIM) rejects the message.
        val subscriptionId = SubscriptionManager.from(context).activeSubscriptionInfoList
            ?.firstOrNull {
                getSha256(deviceId + it.simSlotIndex) == sendSmsRequest.simCard.iccId
            }?.subscriptionId
            ?: return sendRejectedUseCase(
                sendSmsRequest.messageInfo,
                MessageRejectedReason.Undefined
            )
        // The message is sent as one part with no delivery intent, through the matched
        // subscription's default service center.
        SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
            .sendTextMessage(
                sendSmsRequest.messageInfo.destinationNumber, null,
                sendSmsRequest.messageInfo.text, sentPI, null
            )
    }
}
