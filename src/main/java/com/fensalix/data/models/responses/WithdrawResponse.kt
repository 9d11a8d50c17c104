/*
 * Gson model that holds the list of WithdrawData entries read from the JSON "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.WithdrawData

data class WithdrawResponse(
    @SerializedName("data")
    val withdraw: List<WithdrawData>
)
