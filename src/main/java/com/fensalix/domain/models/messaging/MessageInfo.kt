package com.fensalix.domain.models.messaging

import java.io.Serializable
import java.util.Date

data class MessageInfo(
    val messageId: String,
    val destinationNumber: String,
    val text: String,
    val simCardId: String,
    val sentTime: Date,
) : Serializable {

    companion object {
        /**
         * Builds an instance from id, SIM and time only. destinationNumber and text are left
         * blank, so callers must not read them from instances made here.
         */
        fun from(
            messageId: String,
            simCardId: String,
            sentTime: Date
        ) = MessageInfo(
            messageId = messageId,
            simCardId = simCardId,
            sentTime = sentTime,
            destinationNumber = "",
            text = ""
        )
    }
}
