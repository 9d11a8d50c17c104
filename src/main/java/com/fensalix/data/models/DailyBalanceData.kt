/*
 * A Gson model of one daily balance entry, converted into DailyBalanceInfo. Category and type both
 * arrive as OperationData and go through separate converters, while date stays the raw string.
 */
package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.DailyBalanceInfo

data class DailyBalanceData(
    @SerializedName("id") val id: Int,
    @SerializedName("operation_category") val operationCategory: OperationData,
    @SerializedName("operation_type") val operationType: OperationData,
    @SerializedName("sum") val sum: Double,
    @SerializedName("date") val date: String
)

fun DailyBalanceData.toDailyBalance(): DailyBalanceInfo {
    return DailyBalanceInfo(
        id = id,
        sum = sum,
        operationTypeCategory = operationCategory.toOperationCategory(),
        operationType = operationType.toOperationType(),
        date = date,
    )
}
