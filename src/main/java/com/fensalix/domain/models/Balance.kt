/*
 * Holds balance, locked balance and today's income amounts as Float values.
 */
package com.fensalix.domain.models

data class Balance(
    val balance: Float,
    val lockedBalance: Float,
    val todayIncome: Float,
)
