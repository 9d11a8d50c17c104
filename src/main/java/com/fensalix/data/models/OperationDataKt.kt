package com.fensalix.data.models

import com.fensalix.domain.models.BalanceItemType
import com.fensalix.domain.models.OperationCategory
import com.fensalix.domain.models.OperationType

/**
 * Any value but "income" is taken as Outcome.
 */
fun OperationData.toOperationCategory() = OperationCategory(
    name = name,
    value = if (value == "income") BalanceItemType.Income else BalanceItemType.Outcome
)

fun OperationData.toOperationType() = OperationType(name = name)
