/*
 * Wraps a device id string; construction throws unless isSha256 accepts it.
 */
package com.fensalix.domain.models

import com.fensalix.domain.utils.isSha256

@JvmInline
value class DeviceId(val value: String) {
    init {
        require(isSha256(value))
    }
}
