package com.fensalix.domain.models.messaging

import java.util.Date

data class LastMessageSentInfo(
    val count: Int,
    val timeSent: Long,
    val simCardId: String,
) {
    /**
     * Returns a new instance; timeSent becomes the current time in epoch milliseconds.
     */
    fun increment() = copy(
        count = count + 1,
        timeSent = Date().time,
    )
}
