package com.fensalix.domain.models.simcards

/**
 * The plugged-in card together with its settings on the server.
 */
data class SimCardSettingsFullInfo(
    val simCard: PhysicalSimCard,
    val settings: SimCardSettings,
)
