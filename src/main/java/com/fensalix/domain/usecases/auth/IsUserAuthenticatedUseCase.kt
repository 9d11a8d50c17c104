/*
 * True whenever the stored token is non-null; the token's content is never checked.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.TokenStore

class IsUserAuthenticatedUseCase(private val tokenStore: TokenStore) {
    operator fun invoke() = tokenStore.token != null
}
