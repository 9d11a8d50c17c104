/*
 * Hands Koin the SharedPreferences returned by providePrefs for the scope's Android context, and
 * does not use the passed parameters.
 */
package com.fensalix.app.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrefsProvider : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        providePrefs(scope.androidContext())
}
