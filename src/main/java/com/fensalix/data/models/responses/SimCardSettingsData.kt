/*
 * Gson model of one SIM card's settings, mapping snake_case JSON keys onto camelCase properties
 * through @SerializedName.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.DestinationData

data class SimCardSettingsData(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("daily_sms_limit")
    val dailySmsLimit: Int,
    @SerializedName("add_numbers_to_black_list")
    val addNumbersToBlackList: Boolean,
    @SerializedName("send_messages_to_contacts")
    val sendMessagesToContacts: Boolean,
    @SerializedName("send_messages_in_roaming")
    val sendMessagesInRoaming: Boolean,
    @SerializedName("destinations")
    val destinations: List<DestinationData>
)
