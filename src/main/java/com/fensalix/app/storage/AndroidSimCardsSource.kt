package com.fensalix.app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionManager
import com.fensalix.data.sources.SimCardsSource
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.utils.getSha256

/**
 * The SIM cards of the active subscriptions. A card's iccId is getSha256(deviceId + slot index),
 * the same hash the SMS senders match a request's SIM card by.
 */
class AndroidSimCardsSource(
    private val context: Context,
    private val deviceId: String,
) : SimCardsSource {

    /**
     * MissingPermission is suppressed: reading the list needs READ_PHONE_STATE, which the start
     * permissions chain asks for.
     */
    override val simCards: List<PhysicalSimCard>
        @SuppressLint("MissingPermission")
        get() {
            val subscriptionManager = SubscriptionManager.from(context)
            return subscriptionManager.activeSubscriptionInfoList.orEmpty().map {
                PhysicalSimCard(
                    iccId = getSha256(deviceId + it.simSlotIndex),
                    slotId = it.simSlotIndex,
                    name = it.carrierName?.toString().orEmpty(),
                    isRoaming = subscriptionManager.isNetworkRoaming(it.subscriptionId),
                )
            }
        }
}
