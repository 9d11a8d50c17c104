package com.fensalix.domain.models.messaging

/**
 * Events sent to the server, each identified by its string form.
 */
sealed class MessageSendEvent(val asString: String) {

    /**
     * asString is always "auth"; it carries the token and device id to authenticate with.
     */
    class Auth(
        val token: String,
        val deviceId: String,
    ) : MessageSendEvent("auth")
}
