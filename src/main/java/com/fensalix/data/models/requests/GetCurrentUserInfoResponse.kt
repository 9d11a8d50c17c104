/*
 * Response wrapper whose user info Gson reads from the JSON data field.
 */
package com.fensalix.data.models.requests

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.UserInfoData

data class GetCurrentUserInfoResponse(
    @SerializedName("data") val data: UserInfoData
)
