/*
 * Two-value user status, New or Old, held by UserInfo.
 */
package com.fensalix.domain.models

enum class UserStatus{
    New,
    Old
}
