/*
 * Koin definition that backs the domain TokenStore with PrefsTokenStore, built over the
 * SharedPreferences instance resolved from the calling scope.
 */
package com.fensalix.app.di

import android.content.SharedPreferences
import com.fensalix.app.storage.PrefsTokenStore
import com.fensalix.domain.repositories.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenStoreDefinition : Function2<Scope, ParametersHolder, TokenStore> {
    /**
     * This resolves the same unqualified SharedPreferences binding as
     * AppSettingsRepositoryDefinition, and the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenStore = PrefsTokenStore(
        prefs = scope.get<SharedPreferences>()
    )
}
