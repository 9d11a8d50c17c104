package com.fensalix.data.base.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the server for JSON on every request made through this client, error replies included.
 */
class HeadersInterceptor : Interceptor {

    companion object {
        private const val AcceptHeader = "Accept"
        private const val JsonType = "application/json"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder().header(
                name = AcceptHeader,
                value = JsonType,
            ).build()
        )
}
