package com.fensalix.data.models

import com.fensalix.domain.models.Country

/**
 * Only mcc, name and networks carry over. Networks are mapped in their list order.
 */
fun CountryData.toCountry(): Country {
    return Country(
        code = mcc,
        name = name,
        simCardNetworks = networkData.map { it.toNetwork() }
    )
}
