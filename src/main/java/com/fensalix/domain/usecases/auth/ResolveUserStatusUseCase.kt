/*
 * Turns the repository's user-info stream into user results. For each fetched user, it saves the
 * id and registers the device before emitting success. A failed registration clears the stored
 * token and becomes the failure, and a failed fetch passes through unchanged.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.models.UserInfo
import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class ResolveUserStatusUseCase(
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
    private val deviceId: String,
) {
    operator fun invoke(): Flow<Result<UserInfo>> {
        // transformLatest cancels an unfinished registration when a newer user-info result
        // arrives, so only the latest user is reported.
        return authRepository.getUserInfo().transformLatest { userInfoResult ->
            if (userInfoResult.isSuccess) {
                val userInfo = userInfoResult.getOrThrow()
                tokenStore.saveUserId(userInfo.id)
                emitAll(
                    authRepository.registerDevice(deviceId).transformLatest { registerDeviceResult ->
                        when (val exception = registerDeviceResult.exceptionOrNull()) {
                            null -> emit(Result.success(userInfo))
                            else -> {
                                tokenStore.clearToken()
                                emit(Result.failure(exception))
                            }
                        }
                    },
                )
            } else {
                emit(userInfoResult)
            }
        }
    }
}
