package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * A send request from the socket: the message and the settings of the SIM card to send it through.
 */
data class SmsParams(
    @SerializedName("message_id") val messageId: String,
    @SerializedName("destination_number") val destinationNumber: String,
    @SerializedName("content") val content: String,
    @SerializedName("sim_card_id") val simCardId: String,
    @SerializedName("daily_sms_limit") val dailySmsLimit: Int,
    @SerializedName("send_messages_to_contacts") val sendMessagesToContacts: Boolean,
    @SerializedName("send_messages_in_roaming") val sendMessagesInRoaming: Boolean,
)
