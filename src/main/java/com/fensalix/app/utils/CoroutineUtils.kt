/*
 * Coroutine helpers: a once-per-second countdown, and a flow error handler that reports the
 * failure to Crashlytics before running the caller's handler.
 */
package com.fensalix.app.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend inline fun startCountdownTicker(startTimeSeconds: Int, action: (remainingTime: Int) -> Unit) {
    // The range includes zero, so a start of 3 calls action with 3, 2, 1 and 0, and it waits one
    // more second after the last tick.
    for (seconds in startTimeSeconds downTo 0) {
        action(seconds)
        delay(1000L)
    }
}

fun <T> Flow<T>.catchWithLogging(
    action: suspend FlowCollector<T>.(cause: Throwable) -> Unit
): Flow<T> {
    return catch { cause ->
        Firebase.crashlytics.recordException(cause)

        action(cause)
    }
}
