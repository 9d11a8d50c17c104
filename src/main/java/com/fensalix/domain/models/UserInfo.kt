/*
 * Pairs a numeric user id with its New or Old status.
 */
package com.fensalix.domain.models

data class UserInfo(
    val id: Int,
    val status: UserStatus
)
