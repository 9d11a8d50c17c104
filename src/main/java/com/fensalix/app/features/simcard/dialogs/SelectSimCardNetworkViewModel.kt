/*
 * Holds the dialog's network list as an immutable snapshot in a state flow. init replaces the
 * whole list, and select publishes a new list with the matching items' flags changed.
 */
package com.fensalix.app.features.simcard.dialogs

import androidx.lifecycle.ViewModel
import com.fensalix.app.features.simcard.models.SimCardNetworkItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectSimCardNetworkViewModel: ViewModel() {

    private val _simCardNetworks = MutableStateFlow<List<SimCardNetworkItem>>(listOf())
    val simCardNetworks: StateFlow<List<SimCardNetworkItem>> = _simCardNetworks.asStateFlow()

    fun init(networks: List<SimCardNetworkItem>) {
        _simCardNetworks.value = networks
    }

    /**
     * Items are matched by code, not id, and every item with that code is updated. If the new list
     * equals the old one, the state flow does not emit.
     */
    fun select(item: SimCardNetworkItem, isSelected: Boolean) {
        _simCardNetworks.value = _simCardNetworks.value.map {
            if (it.code == item.code) {
                it.copy(isSelected = isSelected)
            } else {
                it
            }
        }
    }
}
