/*
 * Holds SIM card ids in a Serializable wrapper.
 */
package com.fensalix.app.features.simcard.models

import java.io.Serializable

class UsedSimCards(
    val simCardIds: Set<String>,
) : Serializable
