/*
 * Checks WithdrawRepositoryImpl.sendWithdrawRequest against a MockWebServer. A 201 counts as
 * success, and the exact path and JSON body are checked. A 422 and a 500 are then each mapped to
 * their own exception. One repository and one server handle all three calls, each preceded by the
 * reply it consumes.
 */
package com.fensalix.data.repositories

import com.fensalix.app.di.provideGsonConverterFactory
import com.fensalix.app.di.provideInternalServerErrorResponseConverter
import com.fensalix.app.di.provideWithdrawValidationErrorResponseConverter
import com.fensalix.data.api.WithdrawApi
import com.fensalix.domain.models.PaymentType
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.models.errors.WithdrawUnprocessableContentException
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WithdrawRepositoryImplTest {

    private val server = MockWebServer()
    private val factory = provideGsonConverterFactory()
    private val retrofit = server.retrofit(factory)
    private val repository = WithdrawRepositoryImpl(
        retrofit.create(WithdrawApi::class.java),
        provideWithdrawValidationErrorResponseConverter(factory, retrofit),
        provideInternalServerErrorResponseConverter(factory, retrofit),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun request() = repository.sendWithdrawRequest(7, "a@b.c", 12.5, PaymentType.PayPal)

    @Test
    fun aWithdrawalIsSentAndItsErrorsMapped() {
        // The 201 has an empty body, yet it still has to count as success, so the call must not
        // need a body to parse.
        server.reply(201, "")
        assertTrue(runBlocking { request().single().isSuccess })
        val sent = server.takeRequest()
        assertEquals("/app-api/v1/users/7/withdraw-requests", sent.path)
        // The body is compared as a string, so key order and number format matter. The e-mail
        // nests under system_data, and PaymentType.PayPal goes out as paypal.
        assertEquals("""{"system_type":"paypal","sum":12.5,"system_data":{"email":"a@b.c"}}""", sent.body.readUtf8())

        // The e-mail's message arrives under the dotted key system_data.email and is expected in
        // emailValidationMessage. The sum's message is expected in sumValidationMessage.
        server.reply(422, """{"message":"invalid","errors":{"sum":["Too small."],"system_data.email":["Bad e-mail."]}}""")
        val refused = request().error() as WithdrawUnprocessableContentException
        assertEquals("Too small." to "Bad e-mail.", refused.sumValidationMessage to refused.emailValidationMessage)

        server.reply(500, """{"message":"Database down."}""")
        assertEquals("Database down.", (request().error() as ServerResponseException).message)
    }
}
