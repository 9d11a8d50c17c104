/*
 * Request body that sets one SIM card's active flag, naming the card by its id.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class SetSimCardActiveRequest(
    @SerializedName("id") val id: String,
    @SerializedName("is_active") val isActive: Boolean,
)
