/*
 * Closed set of withdrawal states; only Error carries data, a reason string.
 */
package com.fensalix.domain.models

sealed class WithdrawalStatus {
    data object Pending : WithdrawalStatus()
    data object Processing : WithdrawalStatus()
    data object Success: WithdrawalStatus()
    data class Error(val reason: String) : WithdrawalStatus()
}
