/*
 * Registers a user and, for each successful result, saves the returned String as the token in
 * TokenStore, then hides that String from callers.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore

import kotlinx.coroutines.flow.map

class RegisterUserUseCase(
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
) {
    operator fun invoke(
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String,
        ptcAccepted: Boolean,
    ) = authRepository.registerUser(
        email = email,
        password = password,
        passwordConfirmation = passwordConfirmation,
        referralCode = referralCode,
        ptcAccepted = ptcAccepted,
    )
        .map { response ->
            response.onSuccess { tokenStore.saveToken(response.getOrThrow()) }
            // Success becomes Result<Unit> after the token was saved above, and a failure keeps
            // its exception, so callers learn only whether registration worked.
            response.map { }
        }
}
