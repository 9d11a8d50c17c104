package com.fensalix.data.sources

import com.fensalix.domain.models.messaging.SendSmsRequest

interface SmsSenderSource {
    /**
     * The outcome of the send arrives later, apart from this call.
     */
    fun sendSms(sendSmsRequest: SendSmsRequest)
}
