package com.fensalix.app.services.sms

import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.usecases.messages.SendSmsUseCase
import com.fensalix.domain.usecases.messages.StartMessagingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Runs the messaging engine between start() and stop(): every send request that
 * StartMessagingUseCase lets through is handed to SendSmsUseCase.
 */
class MessagingController(
    private val startMessagingUseCase: StartMessagingUseCase,
    private val sendSmsUseCase: SendSmsUseCase,
) {

    private var scope: CoroutineScope? = null

    /**
     * A second call while running does nothing.
     */
    fun start() {
        if (scope != null) return
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope = newScope
        startMessagingUseCase()
            .onEach { sendSmsUseCase(it) }
            .catchWithLogging { }
            .launchIn(newScope)
    }

    /**
     * Ends the collection, which disconnects the socket.
     */
    fun stop() {
        scope?.cancel()
        scope = null
    }
}
