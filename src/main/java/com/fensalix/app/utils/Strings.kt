/*
 * Puts the euro sign and a space before the string, so "12.50" becomes "€ 12.50".
 */
package com.fensalix.app.utils

fun String.amountInEuro(): String {
    return "€ $this"
}
