/*
 * Builds the list-row model for a withdrawal from the domain WithdrawInfo, formatting its amount,
 * status-change time and status for display.
 */
package com.fensalix.app.features.main.withdrawals

import com.fensalix.app.base.adapters.SingleTypeAdapterModel
import com.fensalix.app.utils.amountInEuro
import com.fensalix.domain.models.WithdrawInfo
import com.fensalix.domain.models.WithdrawalStatus
import java.text.SimpleDateFormat

data class WithdrawalInfoUi(
    val withdrawalId: String,
    val amount: String,
    val time: String,
    val status: WithdrawalStatus,
): SingleTypeAdapterModel() {
    /**
     * Derived from the withdrawal id string, so the same withdrawal keeps the same adapter id
     * across reloads.
     */
    override val id: Int
        get() = withdrawalId.hashCode()
}

/**
 * A missing statusChangedAt gives an empty time, and an unknown status such as "failed" maps to
 * Error with empty text.
 */
fun WithdrawInfo.toWithdrawalInfoUi(sdf: SimpleDateFormat): WithdrawalInfoUi =
    WithdrawalInfoUi(
        withdrawalId = id.toString(),
        amount = sum.toString().amountInEuro(),
        time = statusChangedAt?.let { sdf.format(it) }.orEmpty(),
        status = when (status) {
            "pending" -> WithdrawalStatus.Pending
            "done" -> WithdrawalStatus.Success
            "processing" -> WithdrawalStatus.Processing
            else -> WithdrawalStatus.Error("")
        }
    )
