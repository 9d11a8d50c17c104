/*
 * Formats a count of seconds as minutes and zero-padded seconds, so 125 becomes "2:05".
 */
package com.fensalix.app.utils

fun Int.formatSecondsAsCountDownTime(): String {
    val minutes = this / 60
    val seconds = this % 60
    return if (seconds >= 10) {
        "$minutes:$seconds"
    } else {
        "$minutes:0$seconds"
    }
}
