@file:JvmName("SimCardNetworkItemKt")

package com.fensalix.app.features.simcard.models

import com.fensalix.domain.models.simcards.SimCardNetworkInfo

/**
 * Always yields an unselected item, since isSelected keeps its default.
 */
fun SimCardNetworkInfo.toItem(): SimCardNetworkItem =
    SimCardNetworkItem(code, name)
