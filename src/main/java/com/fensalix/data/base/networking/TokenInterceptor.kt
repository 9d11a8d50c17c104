/*
 * An OkHttp interceptor that adds a bearer Authorization header from TokenStore to each request
 * when a token is present. When there is no token, it passes the request through unchanged.
 */
package com.fensalix.data.base.networking

import com.fensalix.domain.repositories.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val tokenStore: TokenStore) : Interceptor {

    companion object {
        private const val AuthHeader = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (tokenStore.token == null) {
            chain.proceed(chain.request())
        } else {
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            chain.proceed(
                chain.request().newBuilder().header(
                    name = AuthHeader,
                    value = "Bearer ${tokenStore.token}",
                ).build()
            )
        }
    }

}
