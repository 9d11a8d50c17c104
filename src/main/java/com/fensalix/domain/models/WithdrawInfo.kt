/*
 * Maps a WithdrawData record to the domain WithdrawInfo, turning its timestamp string into a Date
 * with a formatter the caller supplies.
 */
package com.fensalix.domain.models

import java.util.Date
import com.fensalix.data.models.WithdrawData
import java.text.SimpleDateFormat

data class WithdrawInfo(
    val id: Int,
    val sum: Float,
    val systemType: String,
    val status: String,
    val statusChangedAt: Date?
)

fun WithdrawData.toWithdraw(sdf: SimpleDateFormat) =
    WithdrawInfo(
        id,
        sum,
        systemType,
        status,
        sdf.parse(statusChangedAt.substringBefore("."))
    )
