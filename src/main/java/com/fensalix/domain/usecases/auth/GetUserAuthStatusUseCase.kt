/*
 * Returns the Flow from getUserInfo unchanged; callers interpret the UserInfo Result themselves.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository

class GetUserAuthStatusUseCase(private val authRepository: AuthRepository) {
    operator fun invoke() = authRepository.getUserInfo()
}
