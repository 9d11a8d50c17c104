package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * Links and texts the app keeps in its settings: MetaRepositoryImpl stores the links,
 * ReferralRepositoryImpl the referral text, the support link and the reset link.
 */
data class MetaInfoData(
    @SerializedName("reset_password_link") val resetPasswordLink: String,
    @SerializedName("privacy_link") val privacyLink: String,
    @SerializedName("terms_link") val termsLink: String,
    @SerializedName("referral_info") val referralInfo: String,
    @SerializedName("support_link") val supportLink: String,
)
