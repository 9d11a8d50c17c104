package com.fensalix.domain.models.simcards

data class SimCardSettings(
    val id: String,
    val dailySmsLimit: Int,
    val addNumbersToBlackList: Boolean,
    val sendMessagesToContacts: Boolean,
    val sendMessagesInRoaming: Boolean,
    val destinations: List<SimCardDestination>,
)
