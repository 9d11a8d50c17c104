/*
 * getReferralInfo returns Unit; referral data is exposed only through the separate invitedUsers
 * Flow.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.ReferralInfo

import kotlinx.coroutines.flow.Flow

interface ReferralRepository {
    suspend fun getReferralInfo()
    val invitedUsers: Flow<Result<ReferralInfo>>
}
