@file:JvmName("SimpleSimCardItemKt")

package com.fensalix.app.features.simcard.models

import com.fensalix.domain.models.simcards.PhysicalSimCard

/**
 * The ICC ID becomes simCardId, from which the item id is hashed.
 */
fun PhysicalSimCard.toItem(): SimpleSimCardItem =
    SimpleSimCardItem(iccId, slotId, name)
