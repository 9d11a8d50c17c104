/*
 * Gson model for an error body whose "errors" object holds verification-code messages.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthConfirmValidationErrorResponse(
    @SerializedName("errors") val errors: AuthConfirmValidationErrorsData,
)
