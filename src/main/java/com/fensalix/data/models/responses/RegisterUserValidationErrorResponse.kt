/*
 * Gson model of a registration validation error: a message plus the per-field lists in
 * RegisterUserErrorValidationResponseData.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class RegisterUserValidationErrorResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("errors")
    val errors: RegisterUserErrorValidationResponseData
)
