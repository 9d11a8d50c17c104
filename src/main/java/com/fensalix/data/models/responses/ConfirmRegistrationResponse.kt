/*
 * Gson model that reads a single user-info object from the response's "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.UserInfoData

data class ConfirmRegistrationResponse(
    @SerializedName("data") val data: UserInfoData
)
