/*
 * Turns a Result into a one-element flow, with a failure's exception mapped by onFailure and a
 * success's value mapped by onSuccess.
 */
package com.fensalix.domain.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

inline fun <T, R> Result<T>.foldAsFlow(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> Throwable
): Flow<Result<R>> = exceptionOrNull()?.let {
    flowOf(Result.failure(onFailure(it)))
} ?: flowOf(Result.success(onSuccess(getOrThrow())))
