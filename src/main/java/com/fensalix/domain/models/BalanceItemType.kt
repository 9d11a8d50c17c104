/*
 * Marks whether a balance item counts as income or outcome.
 */
package com.fensalix.domain.models

enum class BalanceItemType {
    Income, Outcome
}
