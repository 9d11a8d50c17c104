/*
 * Declares sign-up, sign-in, device registration and phone verification calls, each returning a
 * Flow of Result so failures arrive as values. RegisterUserUseCase stores the String from
 * registerUser as the token, and the String from verifyCode may be null.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.UserInfo

import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun registerUser(
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String,
        ptcAccepted: Boolean,
    ): Flow<Result<String>>

    fun registerDevice(deviceId: String): Flow<Result<Unit>>
    fun signIn(email: String, password: String): Flow<Result<String>>
    fun verifyPhoneNumber(phoneNumber: String): Flow<Result<Unit>>
    fun verifyCode(phoneNumber: String, verificationCode: String): Flow<Result<String?>>
    fun confirmRegistration(referralCode: String?): Flow<Result<Unit>>

    fun getUserInfo(): Flow<Result<UserInfo>>
}
