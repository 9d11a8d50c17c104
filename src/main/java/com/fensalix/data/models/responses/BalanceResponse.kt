/*
 * Gson model that reads a single balance object from the response's "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.BalanceData

data class BalanceResponse(
    @SerializedName("data") val data: BalanceData,
)
