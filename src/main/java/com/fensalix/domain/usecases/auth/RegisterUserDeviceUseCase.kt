/*
 * Registers the device id fixed at construction, so every invoke sends the same id.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.repositories.AuthRepository

class RegisterUserDeviceUseCase(
    private val authRepository: AuthRepository,
    private val deviceId: String,
) {
    operator fun invoke() = authRepository.registerDevice(deviceId)
}
