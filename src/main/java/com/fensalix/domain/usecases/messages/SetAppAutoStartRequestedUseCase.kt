/*
 * Marks in app settings that auto start was requested. This code only ever sets the flag to true.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.repositories.AppSettingsRepository

class SetAppAutoStartRequestedUseCase(
    private val appSettingsRepository: AppSettingsRepository
) {
    operator fun invoke() {
        appSettingsRepository.isAutoStartRequested = true

    }
}
