/*
 * Logs the user out by clearing the saved token from the token store.
 */
package com.fensalix.domain.usecases.logout

import com.fensalix.domain.repositories.TokenStore

class LogoutUseCase(private val tokenStore: TokenStore) {
    operator fun invoke() = tokenStore.clearToken()
}
