/*
 * Holds a referral code and the number of users invited.
 */
package com.fensalix.domain.models

data class ReferralInfo(
    val invitedUsers: Int,
    val referralCode: String
)
