package com.fensalix.data.models

import com.fensalix.domain.models.UserInfo
import com.fensalix.domain.models.UserStatus

fun UserInfoData.toDomainModel() = UserInfo(
    id = id,
    status = if (status == "new") UserStatus.New else UserStatus.Old
)
