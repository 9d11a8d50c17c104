/*
 * Gson model that reads a list of daily balance entries from the response's "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.DailyBalanceData

data class DailyBalanceResponse(
    @SerializedName("data") val data: List<DailyBalanceData>
)
