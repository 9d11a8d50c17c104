/*
 * Exposes the referral repository's invitedUsers flow unchanged, so collectors receive each
 * Result<ReferralInfo> it emits without any mapping.
 */
package com.fensalix.domain.usecases.referral

import com.fensalix.domain.models.ReferralInfo
import com.fensalix.domain.repositories.ReferralRepository
import kotlinx.coroutines.flow.Flow

class GetInvitedUsersUseCase(
    private val referralRepository: ReferralRepository
) {
    operator fun invoke(): Flow<Result<ReferralInfo>> = referralRepository.invitedUsers
}
