package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.BalanceItemType
import com.fensalix.domain.models.OperationCategory
import com.fensalix.domain.models.OperationType

/**
 * value is "income" or "outcome" where the operation counts as one.
 */
data class OperationData(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
)

/**
 * Any value but "income" is taken as Outcome.
 */
fun OperationData.toOperationCategory() = OperationCategory(
    name = name,
    value = if (value == "income") BalanceItemType.Income else BalanceItemType.Outcome
)

fun OperationData.toOperationType() = OperationType(name = name)
