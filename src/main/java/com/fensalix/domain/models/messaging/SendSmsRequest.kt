package com.fensalix.domain.models.messaging

import com.fensalix.domain.models.simcards.PhysicalSimCard

/**
 * Pairs a message with the physical SIM card to send it through.
 */
data class SendSmsRequest(
    val simCard: PhysicalSimCard,
    val messageInfo: MessageInfo,
)
