/*
 * Supplies Koin with a SimCardsSource implemented by AndroidSimCardsSource, constructed from the
 * scope's Android context and the value that the scope's deviceId extension returns.
 */
package com.fensalix.app.di

import com.fensalix.app.storage.AndroidSimCardsSource
import com.fensalix.data.sources.SimCardsSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimCardsSourceProvider : (Scope, ParametersHolder) -> SimCardsSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimCardsSource =
        AndroidSimCardsSource(scope.androidContext(), scope.deviceId())
}
