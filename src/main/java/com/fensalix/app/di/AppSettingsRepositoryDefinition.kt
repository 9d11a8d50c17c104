/*
 * Koin definition that builds the app settings repository on top of the SharedPreferences instance
 * resolved from the calling scope.
 */
package com.fensalix.app.di

import android.content.SharedPreferences
import com.fensalix.app.storage.PrefsAppSettingsRepository
import com.fensalix.domain.repositories.AppSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppSettingsRepositoryDefinition : Function2<Scope, ParametersHolder, AppSettingsRepository> {
    /**
     * The parameters are ignored, and each call constructs a new PrefsAppSettingsRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingsRepository =
        PrefsAppSettingsRepository(prefs = scope.get<SharedPreferences>())
}
