package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

data class ReferralData(
    @SerializedName("invited_users") val invitedUsers: Int,
    @SerializedName("referral_code") val referralCode: String,
)
