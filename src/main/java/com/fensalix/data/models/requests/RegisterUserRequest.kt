package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("referral_code") val referralCode: String,
    @SerializedName("ptc_accepted") val ptcAccepted: Boolean,
)
