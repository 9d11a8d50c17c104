package com.fensalix.app.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.usecases.messages.MessageRejectedUseCase
import com.fensalix.domain.usecases.messages.MessageSucceedUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

/**
 * Receives the sent result of each SMS from the PendingIntent that the SMS sender sources build.
 */
class SmsSentReceiver : BroadcastReceiver(), KoinComponent {

    private val messageSucceedUseCase: MessageSucceedUseCase by inject()
    private val messageRejectedUseCase: MessageRejectedUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val messageInfo = MessageInfo.from(
            messageId = intent.getStringExtra(KEY_EXTRA_MSG_ID) ?: return,
            simCardId = intent.getStringExtra(KEY_EXTRA_SIM_CARD_ID) ?: return,
            sentTime = Date(intent.getLongExtra(KEY_EXTRA_SENT_TIME, 0)),
        )
        if (resultCode == Activity.RESULT_OK) {
            messageSucceedUseCase(messageInfo)
        } else {
            messageRejectedUseCase(messageInfo, MessageRejectedReason.Undefined)
        }
    }

    companion object {
        const val KEY_EXTRA_MSG_ID = "com.fensalix.app.KEY_EXTRA_MSG_ID"
        const val KEY_EXTRA_SIM_CARD_ID = "com.fensalix.app.KEY_EXTRA_SIM_CARD_ID"
        const val KEY_EXTRA_SENT_TIME = "com.fensalix.app.KEY_EXTRA_SENT_TIME"
    }
}
