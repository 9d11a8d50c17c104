/*
 * Checks an SMS code with the auth repository and turns each token result into a Unit result.
 * Callers learn only success or failure, and the token goes to the token store.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.AuthSettingsRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifySmsCodeUseCase(
    private val authRepository: AuthRepository,
    private val authSettingsRepository: AuthSettingsRepository,
    private val tokenStore: TokenStore
) {

    operator fun invoke(phoneNumber: String, verificationCode: String): Flow<Result<Unit>> {
        // verifyCode runs as soon as invoke is called, but its flow is collected only when the
        // returned flow is collected.
        val authFlow = authRepository.verifyCode(phoneNumber, verificationCode)
        return flow {
            authFlow.collect { result ->
                result
                    .onSuccess { token ->
                        authSettingsRepository.lastSmsVerificationSentTime = null
                        tokenStore.saveToken(token)
                        emit(Result.success(Unit))
                    }
                    .onFailure {
                        emit(Result.failure(it))
                    }
            }
        }
    }
}
