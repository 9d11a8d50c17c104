// Stand-in for Firebase Crashlytics, a crash-reporting service that can't be had here: it logs
// what it is handed instead of sending it.
package com.google.firebase.crashlytics.ktx

import android.util.Log
import com.google.firebase.ktx.Firebase

class FirebaseCrashlytics internal constructor() {
    fun recordException(throwable: Throwable) {
        Log.e("Crashlytics", "recorded exception", throwable)
    }
}

private val instance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics
    get() = instance
