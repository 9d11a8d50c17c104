/*
 * Physical SIM card entry for text lists, built from its ICC id, slot and name.
 */
package com.fensalix.app.features.simcard.models

import com.fensalix.app.features.simcard.bottomsheets.SimpleTextItem
import com.fensalix.domain.models.simcards.PhysicalSimCard

data class SimpleSimCardItem(
    val simCardId: String,
    val slotId: Int,
    override val text: String,
) : SimpleTextItem() {
    /**
     * The id is the hash of the ICC id string, so two different cards can share an id.
     */
    override val id: Int
        get() = simCardId.hashCode()

    override fun toString(): String =
        "SimpleSimCardItem(id=$simCardId, slotId=$slotId, text=$text)"
}

fun PhysicalSimCard.toItem(): SimpleSimCardItem =
    SimpleSimCardItem(iccId, slotId, name)
