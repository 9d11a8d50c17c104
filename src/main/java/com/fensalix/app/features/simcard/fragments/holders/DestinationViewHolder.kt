/*
 * Fills one destination row from a DestinationInfoUi and sends its edit and delete icon taps to
 * the given listener, along with that item.
 */
package com.fensalix.app.features.simcard.fragments.holders

import android.content.Context
import android.view.View
import com.fensalix.app.R
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder
import com.fensalix.app.databinding.ItemDestinationBinding
import com.fensalix.app.features.simcard.models.DestinationInfoUi

class DestinationViewHolder(
    view: View,
    private val destinationItemListener: DestinationItemListener,
) : SingleTypeViewHolder<DestinationInfoUi>(view) {
    private val binding = ItemDestinationBinding.bind(view)
    private val context: Context = view.context

    override fun bind(item: DestinationInfoUi) {
        binding.tvHeader.setText(item.countryItem.text)
        // When isAllDestinations holds, the hint shows the all-operators string. Otherwise it
        // shows the chosen network names joined by commas, so networks A and B give "A, B".
        binding.tvHint.setText(
            if (item.isAllDestinations) context.getString(R.string.all_operators)
            else item.chosenNetworks.joinToString(", ") { it.text }
        )

        // The listeners are set again on each bind, so a reused holder reports the item it shows
        // now.
        binding.ivEdit.setOnClickListener { destinationItemListener.onEditClicked(item) }
        binding.ivDelete.setOnClickListener { destinationItemListener.onDeleteClicked(item) }
    }
}
