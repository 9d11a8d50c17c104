/*
 * Checks VerifyPhoneNumberUseCase's resend rule with a recording AuthRepository and an in-memory
 * AuthSettingsRepository. A repeat to the same number soon after a successful send is answered
 * without calling the repository. A different number goes through at once. A failed send stores no
 * timestamp, so an immediate retry is sent again.
 */
package com.fensalix.domain.usecases.auth

import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.AuthSettingsRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VerifyPhoneNumberUseCaseTest {

    private class Auth(var result: Result<Unit>) : AuthRepository {
        val requested = mutableListOf<String>()
        /**
         * The number is recorded only when the flow is collected, so requested lists exactly the
         * sends that were made.
         */
        override fun verifyPhoneNumber(phoneNumber: String) = flow { requested += phoneNumber; emit(result) }
        override fun registerUser(email: String, password: String, passwordConfirmation: String, referralCode: String, ptcAccepted: Boolean) = TODO()
        override fun registerDevice(deviceId: String) = TODO()
        override fun signIn(email: String, password: String) = TODO()
        override fun verifyCode(phoneNumber: String, verificationCode: String) = TODO()
        override fun confirmRegistration(referralCode: String?) = TODO()
        override fun getUserInfo() = TODO()
    }

    /**
     * JUnit creates a new instance for each test method, so each test starts with both values
     * null.
     */
    private val settings = object : AuthSettingsRepository {
        override var lastSmsVerificationSentTime: Long? = null
        override var lastPhoneVerificationWasSentTo: String? = null
    }

    @Test
    fun aResendToTheSameNumberWaits90Seconds() = runBlocking {
        val auth = Auth(Result.success(Unit))
        val verify = VerifyPhoneNumberUseCase(auth, settings)

        verify("+111").single()
        // The repeat is still expected to report success, even though no second request is made.
        assertTrue(verify("+111").single().isSuccess)
        assertEquals(listOf("+111"), auth.requested)

        verify("+222").single()
        assertEquals(listOf("+111", "+222"), auth.requested)

        // Moving the stored time back 91 seconds puts the last send outside the window, so the
        // same number is sent again.
        settings.lastSmsVerificationSentTime = System.currentTimeMillis() - 91_000
        verify("+222").single()
        assertEquals(listOf("+111", "+222", "+222"), auth.requested)
    }

    @Test
    fun aFailedSendDoesNotStartTheWindow() = runBlocking {
        val auth = Auth(Result.failure(ServerResponseException("down")))
        val verify = VerifyPhoneNumberUseCase(auth, settings)

        assertTrue(verify("+111").single().isFailure)
        verify("+111").single()

        assertEquals(listOf("+111", "+111"), auth.requested)
        assertNull(settings.lastSmsVerificationSentTime)
    }
}
