package com.fensalix.data.models

import com.fensalix.domain.models.simcards.SimCardDestination

fun DestinationData.toDomainModel() = SimCardDestination(
    countryCode = countryCode,
    networkCode = networkCode
)

fun SimCardDestination.toDataModel() = DestinationData(
    countryCode = countryCode,
    networkCode = networkCode
)
