/*
 * Supplies Koin with a ContactsSource backed by PhoneContactsSource, built from the scope's
 * Android context, so Koin must have been started with an Android context.
 */
package com.fensalix.app.di

import com.fensalix.app.storage.PhoneContactsSource
import com.fensalix.data.sources.ContactsSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactsSourceProvider : (Scope, ParametersHolder) -> ContactsSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsSource =
        PhoneContactsSource(scope.androidContext())
}
