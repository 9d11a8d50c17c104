package com.fensalix.data.models

import com.fensalix.domain.models.Balance

/**
 * Copies the three amounts one-to-one, with no conversion or rounding.
 */
fun BalanceData.toBalance(): Balance {
    return Balance(
        balance = balance,
        lockedBalance = lockedBalance,
        todayIncome = todayIncome
    )
}
