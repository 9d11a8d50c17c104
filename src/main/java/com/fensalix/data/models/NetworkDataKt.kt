package com.fensalix.data.models

import com.fensalix.domain.models.simcards.SimCardNetworkInfo

fun NetworkData.toNetwork() = SimCardNetworkInfo(
    code = mnc,
    name = name
)
