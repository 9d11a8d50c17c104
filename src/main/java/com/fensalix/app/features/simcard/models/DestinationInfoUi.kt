/*
 * Converts flat per-network SimCardDestination lists into one UI row per country, and back.
 */
package com.fensalix.app.features.simcard.models

import com.fensalix.app.base.adapters.SingleTypeAdapterModel
import com.fensalix.domain.models.Country
import com.fensalix.domain.models.simcards.SimCardDestination

data class DestinationInfoUi(
    val countryItem: CountryItem,
    val chosenNetworks: List<SimCardNetworkItem>,
) : SingleTypeAdapterModel() {
    override val id: Int = countryItem.id

    /**
     * Compares only counts, so 3 chosen networks out of 3 gives true.
     */
    val isAllDestinations = countryItem.simCardNetworks.size == chosenNetworks.size
}

fun List<SimCardDestination>.mapToUiModel(countries: List<Country>): List<DestinationInfoUi> {
    // Rows follow first-seen country order. The first call and getValue throw if a code is missing
    // from countries.
    return groupBy { it.countryCode }
        .map { (countryCode, simCardDestinations) ->
            val countryInfo = countries.first { it.code == countryCode }
            // Network codes repeat across countries, so operators are looked up in this one only.
            val simCodeToNetworkInfo = countryInfo.simCardNetworks.associateBy { it.code }
            DestinationInfoUi(
                countryInfo.toItem(),
                simCardDestinations.map { simCodeToNetworkInfo.getValue(it.networkCode).toItem() }
            )
        }
}

/**
 * Reverses mapToUiModel by turning each chosen network into one destination with the country id.
 */
fun DestinationInfoUi.flatMapToDomainModel(): List<SimCardDestination> =
    chosenNetworks.map { network -> SimCardDestination(countryItem.id, network.code) }
