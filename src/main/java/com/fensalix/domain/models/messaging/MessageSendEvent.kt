package com.fensalix.domain.models.messaging

/**
 * Events sent to the server, each identified by its string form.
 */
sealed class MessageSendEvent(val asString: String) {

    /**
     * asString is always "auth"; token and deviceId are not stored as properties.
     */
    class Auth private constructor(
        token: String,
        deviceId: String,
    ) : MessageSendEvent("auth")
}
