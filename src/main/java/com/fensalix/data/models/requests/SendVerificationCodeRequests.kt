package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRequests(
    @SerializedName("phone_number") val phoneNumber: String,
)
