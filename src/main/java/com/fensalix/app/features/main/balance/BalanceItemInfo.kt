/*
 * Pairs a balance amount string with its BalanceItemType category.
 */
package com.fensalix.app.features.main.balance

import com.fensalix.domain.models.BalanceItemType

data class BalanceItemInfo(
    val amount: String,
    val type: BalanceItemType
)
