package com.fensalix.app.features.simcard.models

import com.fensalix.app.base.adapters.SingleTypeAdapterModel

data class DestinationInfoUi(
    val countryItem: CountryItem,
    val chosenNetworks: List<SimCardNetworkItem>,
) : SingleTypeAdapterModel() {
    override val id: Int = countryItem.id

    /**
     * Compares counts only, e.g. 3 chosen of 3 networks gives true.
     */
    val isAllDestinations = countryItem.simCardNetworks.size == chosenNetworks.size
}
