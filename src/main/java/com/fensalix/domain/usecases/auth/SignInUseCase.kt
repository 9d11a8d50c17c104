/*
 * Signs in with email and password, storing each successful token before emitting success;
 * failures are forwarded without touching the store.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignInUseCase(
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
) {
    operator fun invoke(email: String, password: String): Flow<Result<Unit>> {
        return flow {
            authRepository.signIn(email, password).collect { result ->
                when (val exception = result.exceptionOrNull()) {
                    null -> {
                        // The token is saved before success is emitted, so collectors learn of
                        // success only after the save call returns.
                        tokenStore.saveToken(result.getOrThrow())
                        emit(Result.success(Unit))
                    }

                    else -> {
                        emit(Result.failure(exception))
                    }
                }
            }
        }
    }
}
