@file:JvmName("WithdrawInfoKt")

package com.fensalix.domain.models

import com.fensalix.data.models.WithdrawData
import java.text.SimpleDateFormat

/**
 * Cuts everything from the first dot, such as fractional seconds; parse throws ParseException if
 * the rest does not match sdf.
 */
fun WithdrawData.toWithdraw(sdf: SimpleDateFormat) =
    WithdrawInfo(
        id,
        sum,
        systemType,
        status,
        sdf.parse(statusChangedAt.substringBefore("."))
    )
