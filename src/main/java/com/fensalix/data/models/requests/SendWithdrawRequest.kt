/*
 * Withdrawal request body with a system type string, a Double sum and a nested WithdrawSystemData
 * object, all serialized by Gson.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class SendWithdrawRequest(
    @SerializedName("system_type") val systemType: String,
    @SerializedName("sum") val sum: Double,
    @SerializedName("system_data") val systemData: WithdrawSystemData,
)
