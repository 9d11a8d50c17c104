package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @SerializedName("device_id") val deviceId: String,
)
