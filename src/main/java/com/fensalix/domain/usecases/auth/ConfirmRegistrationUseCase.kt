/*
 * Passes a non-null referral code to confirmRegistration, although the repository also accepts
 * null.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository

class ConfirmRegistrationUseCase(private val authRepository: AuthRepository) {
    operator fun invoke(referralCode: String) = authRepository.confirmRegistration(referralCode)
}
