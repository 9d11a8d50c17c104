package com.fensalix.data.repositories

import com.fensalix.data.api.WithdrawApi
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.WithdrawValidationErrorResponse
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
    private val retrofit = server.retrofit()
    private val repository = WithdrawRepositoryImpl(
        retrofit.create(WithdrawApi::class.java),
        retrofit.errorConverter(WithdrawValidationErrorResponse::class.java),
        retrofit.errorConverter(InternalServerErrorResponse::class.java),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun request() = repository.sendWithdrawRequest(7, "a@b.c", 12.5, PaymentType.PayPal)

    @Test
    fun aWithdrawalIsSentAndItsErrorsMapped() {
        server.reply(201, "")
        assertTrue(runBlocking { request().single().isSuccess })
        val sent = server.takeRequest()
        assertEquals("/app-api/v1/users/7/withdraw-requests", sent.path)
        assertEquals("""{"system_type":"paypal","sum":12.5,"system_data":{"email":"a@b.c"}}""", sent.body.readUtf8())

        server.reply(422, """{"message":"invalid","errors":{"sum":["Too small."],"system_data.email":["Bad e-mail."]}}""")
        val refused = request().error() as WithdrawUnprocessableContentException
        assertEquals("Too small." to "Bad e-mail.", refused.sumValidationMessage to refused.emailValidationMessage)

        server.reply(500, """{"message":"Server Error"}""")
        assertEquals("Server Error", (request().error() as ServerResponseException).message)
    }
}
