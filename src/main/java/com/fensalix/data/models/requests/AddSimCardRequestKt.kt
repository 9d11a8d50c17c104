@file:JvmName("AddSimCardRequestKt")

package com.fensalix.data.models.requests

import com.fensalix.data.models.toDataModel
import com.fensalix.domain.models.simcards.SimCardSettings

/**
 * Arguments are positional, so they must follow the constructor order. Swapping the adjacent
 * Booleans would still compile.
 */
fun SimCardSettings.toDataModel() = AddSimCardRequest(
    id, dailySmsLimit, addNumbersToBlackList, sendMessagesToContacts, sendMessagesInRoaming,
    destinations.map { it.toDataModel() }
)
