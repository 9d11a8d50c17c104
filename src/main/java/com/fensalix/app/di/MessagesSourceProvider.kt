/*
 * Supplies Koin with a MessagesSource implemented by SocketMessagesSource, whose one constructor
 * dependency is resolved by type from the same scope.
 */
package com.fensalix.app.di

import com.fensalix.data.sources.MessagesSource
import com.fensalix.data.sources.SocketMessagesSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesSourceProvider : (Scope, ParametersHolder) -> MessagesSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagesSource =
        SocketMessagesSource(scope.get())
}
