/*
 * Names an operation category and tags it as Income or Outcome.
 */
package com.fensalix.domain.models

data class OperationCategory(
    val name: String,
    val value: BalanceItemType,
)
