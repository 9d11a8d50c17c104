/*
 * Binds one network to a checkable row view, showing its text and selection state. It reports user
 * toggles to the listener along with the item that was bound.
 */
package com.fensalix.app.features.simcard.dialogs

import android.view.View
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder
import com.fensalix.app.databinding.ItemSimCardNetworkBinding
import com.fensalix.app.features.simcard.models.SimCardNetworkItem

class SimCardNetworkViewHolder(
    view: View,
    private val selectionListener: SimCardNetworkSelectionListener
) : SingleTypeViewHolder<SimCardNetworkItem>(view) {

    private val binding = ItemSimCardNetworkBinding.bind(view)

    override fun bind(item: SimCardNetworkItem) {
        binding.root.text = item.text
        // The previous item's listener is dropped first, so applying this state reports nothing.
        binding.root.setOnCheckedChangeListener(null)
        binding.root.isChecked = item.isSelected

        // The listener captures this bind's item, so rebinding a recycled holder reports the new
        // item instead.
        binding.root.setOnCheckedChangeListener { _, isChecked ->
            selectionListener.onSelect(item, isChecked)
        }
    }
}
