package com.fensalix.app.features.main.withdrawals

import com.fensalix.app.base.adapters.SingleTypeAdapterModel
import com.fensalix.domain.models.WithdrawalStatus

data class WithdrawalInfoUi(
    val id: String,
    val amount: String,
    val time: String,
    val status: WithdrawalStatus,
): SingleTypeAdapterModel() {
    /**
     * The adapter needs an Int, so the string id is hashed. Equal ids always give equal values.
     */
    override fun getId(): Int = id.hashCode()
}
