package com.fensalix.data.repositories

import com.fensalix.data.sources.SmsSenderSource
import com.fensalix.domain.models.messaging.SendSmsRequest
import com.fensalix.domain.repositories.SmsManagerRepository

class SmsManagerRepositoryImpl(
    private val smsSenderSource: SmsSenderSource
) : SmsManagerRepository {

    override fun sendSms(sendSmsRequest: SendSmsRequest) {
        smsSenderSource.sendSms(sendSmsRequest)
    }
}
