/*
 * Gson model of a withdrawal validation error, holding only its errors object.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class WithdrawValidationErrorResponse(
    @SerializedName("errors")
    val errors: WithdrawValidationErrorsData
)
