/*
 * Checks that AuthRepositoryImpl turns the backend's HTTP replies into results. Each test queues a
 * canned reply on a MockWebServer with reply(), calls one repository method, and reads the flow's
 * single Result through getOrThrow() or error(). The two Retrofit services and the five error-body
 * converters are all built from one Gson converter factory and one Retrofit instance aimed at the
 * server. Replies are served in the order they were queued, one per request, so each reply has to
 * be queued just before the call that uses it.
 */
package com.fensalix.data.repositories

import com.fensalix.app.di.provideAuthConfirmValidationErrorResponseConverter
import com.fensalix.app.di.provideAuthReferralValidationErrorResponseConverter
import com.fensalix.app.di.provideAuthValidationErrorResponseConverter
import com.fensalix.app.di.provideGsonConverterFactory
import com.fensalix.app.di.provideInternalServerErrorResponseConverter
import com.fensalix.app.di.provideRegisterUserValidationErrorResponseConverter
import com.fensalix.data.api.AuthApi
import com.fensalix.data.api.AuthorizedUserAuthApi
import com.fensalix.domain.FakeTokenStore
import com.fensalix.domain.models.RegisterUserErrorInfo
import com.fensalix.domain.models.errors.AuthConfirmScreenValidationException
import com.fensalix.domain.models.errors.AuthReferralScreenValidationException
import com.fensalix.domain.models.errors.AuthScreenValidationException
import com.fensalix.domain.models.errors.RegisterUserScreenValidationException
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthRepositoryImplTest {

    private val server = MockWebServer()
    private val factory = provideGsonConverterFactory()
    private val retrofit = server.retrofit(factory)
    /**
     * FakeTokenStore with userId 7 supplies the id that registerDevice puts into the request path;
     * the last test checks this against /users/7/devices.
     */
    private val repository = AuthRepositoryImpl(
        retrofit.create(AuthApi::class.java),
        retrofit.create(AuthorizedUserAuthApi::class.java),
        FakeTokenStore(userId = 7),
        provideAuthValidationErrorResponseConverter(factory, retrofit),
        provideAuthConfirmValidationErrorResponseConverter(factory, retrofit),
        provideAuthReferralValidationErrorResponseConverter(factory, retrofit),
        provideRegisterUserValidationErrorResponseConverter(factory, retrofit),
        provideInternalServerErrorResponseConverter(factory, retrofit),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signInGivesTheTokenOrTheServersMessage() {
        server.reply(200, """{"token":"t0k3n"}""")
        assertEquals("t0k3n", runBlocking { repository.signIn("a@b.c", "pw").single().getOrThrow() })

        // A 200 reply that has no token is expected to fail with ServerResponseException, not to
        // succeed with a missing token.
        server.reply(200, "{}")
        assertEquals(ServerResponseException::class, repository.signIn("a@b.c", "pw").error()!!::class)

        // A 422 from sign-in is expected as RegisterUserScreenValidationException. The email
        // message fills the first field, and the absent password error becomes an empty string.
        server.reply(422, """{"message":"invalid","errors":{"email":["These credentials do not match."]}}""")
        val refused = repository.signIn("a@b.c", "pw").error() as RegisterUserScreenValidationException
        assertEquals(RegisterUserErrorInfo("These credentials do not match.", ""), refused.validationMessage)

        // For a 500 reply, the exception's message is the body's message field as sent.
        server.reply(500, """{"message":"Database down."}""")
        val failed = repository.signIn("a@b.c", "pw").error() as ServerResponseException
        assertEquals("Database down.", failed.message)
    }

    @Test
    fun eachScreensValidationErrorCarriesItsFieldsMessage() {
        // Both field lists are read: the email message goes to the first field of
        // RegisterUserErrorInfo and the password message to the second.
        server.reply(422, """{"message":"invalid","errors":{"email":["taken"],"password":["too short"]}}""")
        val register = repository.registerUser("a@b.c", "pw", "pw", "", true).error() as RegisterUserScreenValidationException
        assertEquals(RegisterUserErrorInfo("taken", "too short"), register.validationMessage)

        // These 422 bodies have no top-level message, so each screen's exception has to get its
        // text from its own field's list alone.
        server.reply(422, """{"errors":{"phone_number":["bad number"]}}""")
        assertEquals("bad number", (repository.verifyPhoneNumber("+1").error() as AuthScreenValidationException).validationMessage)

        server.reply(422, """{"errors":{"verification_code":["wrong code"]}}""")
        assertEquals("wrong code", (repository.verifyCode("+1", "0000").error() as AuthConfirmScreenValidationException).validationMessage)

        server.reply(422, """{"errors":{"referral_code":["unknown code"]}}""")
        assertEquals("unknown code", (repository.confirmRegistration("X").error() as AuthReferralScreenValidationException).validationMessage)
    }

    @Test
    fun deviceRegistrationAndUserStatusFailuresBecomeServerErrors() {
        server.reply(500, """{"message":"no device"}""")
        assertEquals("no device", (repository.registerDevice("dev-1").error() as ServerResponseException).message)
        // takeRequest returns the request this call made. The 7 in its path comes from the token
        // store, not from any argument.
        assertEquals("/app-api/v1/users/7/devices", server.takeRequest().path)

        server.reply(401, "{}")
        // MockWebServer's setResponseCode gives 4xx codes the reason phrase Client Error. That
        // phrase is the message expected when the body carries none.
        assertEquals("Client Error", (repository.getUserInfo().error() as ServerResponseException).message)
    }
}
