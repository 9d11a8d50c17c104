/*
 * Creates the Socket.IO client for Koin with automatic reconnection and RECONNECT_SOCKET_TIMEOUT
 * as the wait between attempts, and IO.socket only builds the socket without connecting it.
 */
package com.fensalix.app.di

import io.socket.client.IO
import io.socket.client.Socket
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocketProvider : (Scope, ParametersHolder) -> Socket {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Socket {
        val options = IO.Options()
        options.reconnection = true
        options.reconnectionDelay = RECONNECT_SOCKET_TIMEOUT
        return IO.socket(SOCKET_URL_PROD, options)
    }
}
