/*
 * Helpers the repository tests share: retrofit() builds a Retrofit rooted at the server's own URL,
 * reply() queues one canned response, and error() collects a Result flow's single value and
 * returns its exception, or null on success.
 */
package com.fensalix.data.repositories

import com.fensalix.app.di.provideGsonConverterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Converter
import retrofit2.Retrofit

// The repositories' HTTP side against a MockWebServer, with the app's own Gson converter factory

internal fun MockWebServer.retrofit(factory: Converter.Factory = provideGsonConverterFactory()): Retrofit =
    Retrofit.Builder().baseUrl(url("/")).addConverterFactory(factory).build()

internal fun MockWebServer.reply(code: Int, body: String) = enqueue(MockResponse().setResponseCode(code).setBody(body))

/**
 * single() throws unless the flow emits exactly one value.
 */
internal fun <T> Flow<Result<T>>.error() = runBlocking { single().exceptionOrNull() }
