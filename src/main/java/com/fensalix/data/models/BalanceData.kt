/*
 * A Gson model of a balance payload whose snake_case keys are bound by SerializedName. It is
 * copied field for field into the domain Balance.
 */
package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.Balance

data class BalanceData(
    @SerializedName("balance") val balance: Float,
    @SerializedName("locked_balance") val lockedBalance: Float,
    @SerializedName("today_income") val todayIncome: Float,
)

fun BalanceData.toBalance(): Balance {
    return Balance(
        balance = balance,
        lockedBalance = lockedBalance,
        todayIncome = todayIncome
    )
}
