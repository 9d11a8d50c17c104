/*
 * Adapts a Retrofit Response into callbacks: fold runs one handler with the nullable body or the
 * status message, and flatMap returns whichever handler's result applies.
 */
package com.fensalix.data.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import retrofit2.Response

@OptIn(ExperimentalContracts::class)
inline fun <T> Response<T>.fold(onSuccess: (T?) -> Unit, onError: (String) -> Unit) {
    contract {
        callsInPlace(onSuccess, InvocationKind.AT_MOST_ONCE)
        callsInPlace(onError, InvocationKind.AT_MOST_ONCE)
    }

    when (isSuccessful) {
        // Unlike flatMap, a successful response with a null body still reaches onSuccess here.
        true -> onSuccess(body())
        else -> onError(message())
    }
}

fun <T, Out> Response<T>.flatMap(onSuccess: (T) -> Out, onFailure: (String) -> Out) = when {
    !isSuccessful -> onFailure(message())
    // A successful response with no body is still routed to onFailure.
    body() == null -> onFailure(message())
    else -> onSuccess(requireNotNull(body()))
}
