/*
 * Withdrawal validation messages for the sum and email fields.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class WithdrawValidationErrorsData(
    @SerializedName("sum")
    val sum: List<String>?,
    @SerializedName("system_data.email")
    val systemDataEmail: List<String>?
)
