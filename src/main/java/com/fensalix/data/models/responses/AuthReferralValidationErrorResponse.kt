/*
 * Gson model for an error body whose "errors" object holds referral-code messages.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthReferralValidationErrorResponse(
    @SerializedName("errors") val errors: AuthReferralValidationErrorsData,
)
