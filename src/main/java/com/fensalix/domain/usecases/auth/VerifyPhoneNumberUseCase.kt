/*
 * Starts phone verification unless an SMS already went to the same number within the last 90
 * seconds, in which case success is reported at once without a request. The send time and number
 * are recorded only when the repository reports success, so a failed attempt does not restart the
 * waiting window.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.AuthSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class VerifyPhoneNumberUseCase(
    private val authRepository: AuthRepository,
    private val authSettingsRepository: AuthSettingsRepository,
) {
    companion object {
        const val RETRY_SEND_LIMIT_MS = 1000L * 90
    }

    operator fun invoke(phoneNumber: String): Flow<Result<Unit>> {
        val lastSmsVerificationSentTime = authSettingsRepository.lastSmsVerificationSentTime
        val lastPhoneVerificationWasSentTo = authSettingsRepository.lastPhoneVerificationWasSentTo
        val now = System.currentTimeMillis()

        // Example: for the same number sent 60 s ago, 60000 > 90000 is false, so no SMS is sent;
        // at 91 s a new one goes out.
        val shouldSendVerificationSms = when {
            lastSmsVerificationSentTime == null -> true
            phoneNumber != lastPhoneVerificationWasSentTo -> true
            now - lastSmsVerificationSentTime > RETRY_SEND_LIMIT_MS -> true
            else -> false
        }

        if (!shouldSendVerificationSms && phoneNumber == lastPhoneVerificationWasSentTo) {
            return flowOf(Result.success(Unit))
        }

        return authRepository.verifyPhoneNumber(phoneNumber).onEach { result ->
            when {
                result.isSuccess -> {
                    authSettingsRepository.lastSmsVerificationSentTime = System.currentTimeMillis()
                    authSettingsRepository.lastPhoneVerificationWasSentTo = phoneNumber
                }
            }
        }
    }
}
