/*
 * Gson model that reads referral data from the response's "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.ReferralData

data class InvitedUsersResponse(
    @SerializedName("data") val data: ReferralData
)
