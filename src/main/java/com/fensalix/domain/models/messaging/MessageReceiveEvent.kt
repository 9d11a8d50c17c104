package com.fensalix.domain.models.messaging

import com.fensalix.domain.models.simcards.PhysicalSimCardSettings

/**
 * Only Send carries data: the message plus the SIM settings to apply. The other cases are
 * payload-free singletons.
 */
sealed interface MessageReceiveEvent {
    data class Send(
        val messageInfo: MessageInfo,
        val simCardSettings: PhysicalSimCardSettings,
    ) : MessageReceiveEvent
    data object Connected : MessageReceiveEvent
    data object Disconnected : MessageReceiveEvent
    data object Logout : MessageReceiveEvent
}
