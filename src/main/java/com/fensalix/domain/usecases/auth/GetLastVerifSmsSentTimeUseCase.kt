/*
 * Returns the stored lastSmsVerificationSentTime as it is, which may be null; nothing is computed
 * here.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthSettingsRepository

class GetLastVerifSmsSentTimeUseCase(private val authSettingsRepository: AuthSettingsRepository) {
    operator fun invoke() = authSettingsRepository.lastSmsVerificationSentTime
}
