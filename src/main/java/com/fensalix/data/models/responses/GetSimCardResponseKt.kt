@file:JvmName("GetSimCardResponseKt")

package com.fensalix.data.models.responses

import com.fensalix.data.models.toDomainModel
import com.fensalix.domain.models.simcards.SimCardSettings

/**
 * Copies fields one to one, and maps destinations element by element, so an empty list stays
 * empty.
 */
fun GetSimCardResponse.toDomainModel(): SimCardSettings {
    return SimCardSettings(
        id = data.id,
        dailySmsLimit = data.dailySmsLimit,
        addNumbersToBlackList = data.addNumbersToBlackList,
        sendMessagesToContacts = data.sendMessagesToContacts,
        sendMessagesInRoaming = data.sendMessagesInRoaming,
        destinations = data.destinations.map { it.toDomainModel() },
    )
}
