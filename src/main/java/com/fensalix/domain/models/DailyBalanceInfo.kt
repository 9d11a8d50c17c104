/*
 * One dated balance operation: id, category, type and sum as Double.
 */
package com.fensalix.domain.models

data class DailyBalanceInfo(
    val id: Int,
    val operationTypeCategory: OperationCategory,
    val operationType: OperationType,
    val sum: Double,
    val date: String,
)
