package com.fensalix.domain.models

import java.util.Date

/**
 * sum is a Float, so decimal amounts like 0.1 are stored approximately.
 */
data class WithdrawInfo(
    val id: Int,
    val sum: Float,
    val systemType: String,
    val status: String,
    val statusChangedAt: Date?
)
