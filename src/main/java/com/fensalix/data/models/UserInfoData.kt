package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.UserInfo
import com.fensalix.domain.models.UserStatus

/**
 * status is "new" for a user who has not finished registration yet.
 */
data class UserInfoData(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
)

fun UserInfoData.toDomainModel() = UserInfo(
    id = id,
    status = if (status == "new") UserStatus.New else UserStatus.Old
)
