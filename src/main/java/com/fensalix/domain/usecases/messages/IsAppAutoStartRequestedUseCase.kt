/*
 * Reads from app settings whether the auto-start request flag is set and returns the stored value
 * unchanged.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.repositories.AppSettingsRepository

class IsAppAutoStartRequestedUseCase(
    private val appSettingsRepository: AppSettingsRepository
) {
    operator fun invoke(): Boolean {
        return appSettingsRepository.isAutoStartRequested

    }
}
