package com.fensalix.domain.models.messaging

/**
 * Any exhaustive when over this enum must handle both values.
 */
enum class MessageRejectedReason {
    MessageLimitReached,
    Undefined,
}
