/*
 * IsUserAuthenticatedUseCase counts any non-null token as authenticated.
 */
package com.fensalix.domain.repositories

interface TokenStore {
    val userId: Int
    val token: String?
    fun saveUserId(userId: Int)
    fun saveToken(token: String?)
    fun clearToken()
}
