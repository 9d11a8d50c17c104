/*
 * Request body that pairs a phone number with its verification code under snake_case JSON keys.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class CreateTokenRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("verification_code") val verificationCode: String
)
