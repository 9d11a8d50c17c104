/*
 * Sends an SMS from the SIM named in a request on Android 12 (API 31) and later. A broadcast
 * PendingIntent aimed at SmsSentReceiver carries the message id, SIM card id and sent time, so the
 * send result can be tied back to the message. When no active subscription matches the request's
 * SIM, the message goes to the rejection use case instead of being sent. The version check in init
 * keeps this class apart from its pre-31 counterpart.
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

/**
 * The NewApi lint is silenced because init rejects any SDK below S, so the API 31 calls here are
 * reached only on S or later.
 */
@SuppressLint("NewApi")
class AndroidSmsSenderSource(
    private val context: Context,
    private val deviceId: String,
    private val sendRejectedUseCase: MessageRejectedUseCase
) : SmsSenderSource {

    private val smsManager: SmsManager = context.getSystemService(SmsManager::class.java) as SmsManager
    /**
     * This may be null. The safe calls in the lookup then yield no subscription, and the message
     * is rejected.
     */
    private val localSubscriptionManager =
        context.getSystemService(SubscriptionManager::class.java)

    init {
        // Construction throws IllegalArgumentException on any version below S.
        require(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }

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
        // The request code is the message id's hash, so each message gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras when two ids share a hash. FLAG_MUTABLE leaves
        // the intent open to fill-in extras from the sender.
        val sentPI = PendingIntent.getBroadcast(
            context,
            sendSmsRequest.messageInfo.messageId.hashCode(), intent,
            PendingIntent.FLAG_MUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        // A SIM is matched by hashing deviceId plus its slot index against the request's iccId;
        // for example, deviceId "abc" on slot 1 gives getSha256("abc1"). With no SIM the list is
        // null and the message is rejected.
        val subscriptionId =
            localSubscriptionManager?.activeSubscriptionInfoList?.firstOrNull {
                getSha256(deviceId + it.simSlotIndex) == sendSmsRequest.simCard.iccId
            }?.subscriptionId
                ?: return sendRejectedUseCase(
                    sendSmsRequest.messageInfo,
                    MessageRejectedReason.Undefined
                )
        // The message goes out as one part with no delivery intent. The null service-center
        // address uses the subscription's default.
        smsManager.createForSubscriptionId(subscriptionId)
            .sendTextMessage(
                sendSmsRequest.messageInfo.destinationNumber, null,
                sendSmsRequest.messageInfo.text, sentPI, null
            )
    }
}
