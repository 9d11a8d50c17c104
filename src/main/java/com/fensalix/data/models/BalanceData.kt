package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a field missing from the JSON stays 0 instead of failing.
 */
data class BalanceData(
    @SerializedName("balance") val balance: Float,
    @SerializedName("locked_balance") val lockedBalance: Float,
    @SerializedName("today_income") val todayIncome: Float,
)
