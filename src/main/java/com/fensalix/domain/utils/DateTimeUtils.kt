/*
 * Checks whether a Date falls on the current calendar day by comparing year, month and day in the
 * default time zone; 23:30 yesterday gives false.
 */
package com.fensalix.domain.utils

import java.util.Calendar
import java.util.Date

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    val target = Calendar.getInstance()
    target.timeInMillis = this.time

    return today.get(Calendar.YEAR) == target.get(Calendar.YEAR)
            && today.get(Calendar.MONTH) == target.get(Calendar.MONTH)
            && today.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)
}
