package com.fensalix.data.models

import com.fensalix.domain.models.DailyBalanceInfo

/**
 * Each OperationData field goes through its own mapper. id, sum and date are copied unchanged.
 */
fun DailyBalanceData.toDailyBalance(): DailyBalanceInfo {
    return DailyBalanceInfo(
        id = id,
        sum = sum,
        operationTypeCategory = operationCategory.toOperationCategory(),
        operationType = operationType.toOperationType(),
        date = date,
    )
}
