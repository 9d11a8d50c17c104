package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * statusChangedAt is a date-time such as "2024-05-01T12:30:00.000000Z"; toWithdraw parses it.
 */
data class WithdrawData(
    @SerializedName("id") val id: Int,
    @SerializedName("sum") val sum: Float,
    @SerializedName("system_type") val systemType: String,
    @SerializedName("status") val status: String,
    @SerializedName("status_changed_at") val statusChangedAt: String,
)
