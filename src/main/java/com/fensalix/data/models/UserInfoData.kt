package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * status is "new" for a user who has not finished registration yet.
 */
data class UserInfoData(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
)
