package com.fensalix.data.sources

import com.fensalix.domain.models.simcards.PhysicalSimCard

interface SimCardsSource {
    /**
     * The SIM cards plugged in when it is read.
     */
    val simCards: List<PhysicalSimCard>
}
