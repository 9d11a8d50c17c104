package com.fensalix.domain.models.simcards

data class SimCardsInfo(val pluggedInSimCards: List<PhysicalSimCard>,
                        val usedSimCards: List<SimCardSummary>) {
    /**
     * Set once at construction: true if any plugged-in card's iccId is missing from the
     * usedSimCards ids.
     */
    val hasUnusedPluggedInSimCards: Boolean =
        pluggedInSimCards.any { !usedSimCards.map { it.id }.contains(it.iccId) }
}
