/*
 * Enumerates payment types; PayPal is the only constant.
 */
package com.fensalix.domain.models

enum class PaymentType {
    PayPal
}
