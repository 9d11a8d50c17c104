@file:JvmName("SimCardItemKt")

package com.fensalix.app.features.main.home

import com.fensalix.domain.models.simcards.SimCardSummary

/**
 * Positional arguments: swapping the two Int counts would still compile.
 */
fun SimCardSummary.toItem(): SimCardItem = SimCardItem(
    id, isActive, dailySmsLimit, todayDailyVolume, networkName, slotId
)
