/*
 * Holds a row view for a DateItem header and shows its date text in the binding's root view.
 */
package com.fensalix.app.features.main.balance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensalix.app.databinding.ItemDividerDateBinding

class DateViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemDividerDateBinding.bind(view)

    fun bind(item: DateItem) {
        binding.root.text = item.value
    }
}
