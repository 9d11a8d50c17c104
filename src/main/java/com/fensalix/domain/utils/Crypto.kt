/*
 * Produces lowercase hex SHA-256 hashes of strings and checks whether a string has the
 * 64-character shape of one.
 */
package com.fensalix.domain.utils

import java.math.BigInteger
import java.security.MessageDigest
import kotlin.text.Regex

fun getSha256(value: String): String {
    // Signum 1 reads the digest as a non-negative number, so a first byte with its high bit set
    // never formats with a minus sign.
    var digest =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
    // Zero-padded 64-character hex representation of the digest
    return String.format("%064x", BigInteger(1, digest))
}

fun isSha256(value: String) = Regex("[0-9a-zA-Z]{64}$").matches(value)
