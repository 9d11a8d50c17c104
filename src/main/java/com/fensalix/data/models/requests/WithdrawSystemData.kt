package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * The payment system's details; a validation error on email comes back as "system_data.email".
 */
data class WithdrawSystemData(
    @SerializedName("email") val email: String,
)
