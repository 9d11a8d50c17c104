/*
 * Gson request body that carries a SIM card's settings, built from the domain SimCardSettings by
 * an extension that copies each scalar field and maps every destination through toDataModel.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.DestinationData
import com.fensalix.data.models.toDataModel
import com.fensalix.domain.models.simcards.SimCardSettings

data class AddSimCardRequest(
    @SerializedName("id") val id: String,
    @SerializedName("daily_sms_limit") val dailySmsLimit: Int,
    @SerializedName("add_numbers_to_black_list") val addNumbersToBlackList: Boolean,
    @SerializedName("send_messages_to_contacts") val sendMessagesToContacts: Boolean,
    @SerializedName("send_messages_in_roaming") val sendMessagesInRoaming: Boolean,
    @SerializedName("destinations") val destinations: List<DestinationData>,
)

/**
 * Arguments are passed by position, so they must follow the constructor's declared order; swapping
 * the three adjacent Boolean fields would still compile but send the wrong values.
 */
fun SimCardSettings.toDataModel() = AddSimCardRequest(
    id, dailySmsLimit, addNumbersToBlackList, sendMessagesToContacts, sendMessagesInRoaming,
    destinations.map { it.toDataModel() }
)
