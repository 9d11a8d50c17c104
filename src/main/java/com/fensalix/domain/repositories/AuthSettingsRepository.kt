/*
 * Declares two read-write nullable values; GetLastVerifSmsSentTimeUseCase reads
 * lastSmsVerificationSentTime.
 */
package com.fensalix.domain.repositories

interface AuthSettingsRepository {
    var lastSmsVerificationSentTime: Long?
    var lastPhoneVerificationWasSentTo: String?
}
