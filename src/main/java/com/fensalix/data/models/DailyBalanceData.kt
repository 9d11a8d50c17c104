package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * date stays a raw String here and is passed through without parsing.
 */
data class DailyBalanceData(
    @SerializedName("id") val id: Int,
    @SerializedName("operation_category") val operationCategory: OperationData,
    @SerializedName("operation_type") val operationType: OperationData,
    @SerializedName("sum") val sum: Double,
    @SerializedName("date") val date: String
)
