/*
 * Hands one SendSmsRequest off for sending and returns nothing about the outcome.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.messaging.SendSmsRequest

interface SmsManagerRepository {
    fun sendSms(sendSmsRequest: SendSmsRequest)
}
