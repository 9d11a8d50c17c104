package com.fensalix.data.sources

import com.fensalix.data.models.SmsParams
import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageSendEvent
import com.fensalix.domain.utils.toMessageReceiveEvent
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * Messages over socket.io. The socket connects when events are collected and disconnects when the
 * collection ends.
 */
class SocketMessagesSource(private val socket: Socket) : MessagesSource {

    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    override val events: Flow<MessageReceiveEvent> = callbackFlow {
        val onConnect = Emitter.Listener { trySend(MessageReceiveEvent.Connected) }
        val onDisconnect = Emitter.Listener { trySend(MessageReceiveEvent.Disconnected) }
        val onSendSms = Emitter.Listener { args ->
            val smsParams = gson.fromJson(args[0].toString(), SmsParams::class.java)
            trySend(smsParams.toMessageReceiveEvent())
        }
        val onLogout = Emitter.Listener { trySend(MessageReceiveEvent.Logout) }

        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.on(EVENT_SEND_SMS, onSendSms)
        socket.on(EVENT_LOGOUT, onLogout)
        socket.connect()

        awaitClose {
            socket.off(Socket.EVENT_CONNECT, onConnect)
            socket.off(Socket.EVENT_DISCONNECT, onDisconnect)
            socket.off(EVENT_SEND_SMS, onSendSms)
            socket.off(EVENT_LOGOUT, onLogout)
            socket.disconnect()
        }
    }

    override fun send(event: MessageSendEvent) {
        when (event) {
            is MessageSendEvent.Auth -> socket.emit(
                EVENT_AUTH,
                JSONObject()
                    .put("token", event.token)
                    .put("device_id", event.deviceId)
            )
        }
    }

    override fun messageSendSucceed(messageId: String) {
        socket.emit(EVENT_SMS_SENT, JSONObject().put("message_id", messageId))
    }

    override fun messageSendRejected(messageId: String, reason: String) {
        socket.emit(
            EVENT_SMS_REJECTED,
            JSONObject()
                .put("message_id", messageId)
                .put("reason", reason)
        )
    }

    companion object {
        // Socket.io event names shared with the push server
        const val EVENT_AUTH = "auth"
        const val EVENT_SEND_SMS = "send_sms"
        const val EVENT_LOGOUT = "logout"
        const val EVENT_SMS_SENT = "sms_sent"
        const val EVENT_SMS_REJECTED = "sms_rejected"
    }
}
