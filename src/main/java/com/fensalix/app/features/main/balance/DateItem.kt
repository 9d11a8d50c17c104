package com.fensalix.app.features.main.balance

/**
 * Date header row in the balance list; value is the date text shown.
 */
data class DateItem(
    val value: String
)
