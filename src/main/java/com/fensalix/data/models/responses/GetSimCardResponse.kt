/*
 * Reads one SIM card's settings from the "data" key, then converts them into the domain
 * SimCardSettings so that callers do not depend on the wire format.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.toDomainModel
import com.fensalix.domain.models.simcards.SimCardSettings

data class GetSimCardResponse(
    @SerializedName("data") val data: SimCardSettingsData
)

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
