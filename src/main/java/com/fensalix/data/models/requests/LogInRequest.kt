package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class LogInRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)
