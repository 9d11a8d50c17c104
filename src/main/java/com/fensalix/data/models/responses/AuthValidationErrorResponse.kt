/*
 * Gson model for an error body whose "errors" object holds phone-number messages.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthValidationErrorResponse(
    @SerializedName("errors") val errors: AuthValidationErrorsData,
)
