/*
 * Holds every message the server sends back for the "referral_code" field.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthReferralValidationErrorsData(
    @SerializedName("referral_code") val referralCodeError: List<String>
)
