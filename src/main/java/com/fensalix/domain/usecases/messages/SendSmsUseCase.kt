/*
 * Sends an SMS by handing the request to the SMS manager repository. Nothing is returned and no
 * result is reported back.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.models.messaging.SendSmsRequest
import com.fensalix.domain.repositories.SmsManagerRepository

class SendSmsUseCase(
    private val smsManagerRepository: SmsManagerRepository
) {
    operator fun invoke(sendSmsRequest: SendSmsRequest) {
        smsManagerRepository.sendSms(sendSmsRequest)
    }
}
