/*
 * Request body whose nullable referral code Gson writes under referral_code.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName

data class ConfirmRegistrationRequest(
    @SerializedName("referral_code") val referralCode: String?,
)
