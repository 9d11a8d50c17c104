/*
 * Runs the repository's suspend getReferralInfo call and returns Unit, so no data comes back to
 * the caller.
 */
package com.fensalix.domain.usecases.referral

import com.fensalix.domain.repositories.ReferralRepository

class GetReferralInfoUseCase(
    private val referralRepository: ReferralRepository
) {
    suspend operator fun invoke() {
        referralRepository.getReferralInfo()
    }
}
