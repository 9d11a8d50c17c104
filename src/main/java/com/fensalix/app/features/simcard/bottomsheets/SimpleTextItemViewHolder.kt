/*
 * Holds one simple_text_item row for SimpleListBottomSheet and fills its textView with the item's
 * text on each bind.
 */
package com.fensalix.app.features.simcard.bottomsheets

import android.view.View
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder
import com.fensalix.app.databinding.SimpleTextItemBinding

class SimpleTextItemViewHolder<T : SimpleTextItem>(view: View) : SingleTypeViewHolder<T>(view) {

    private val binding = SimpleTextItemBinding.bind(view)

    override fun bind(item: T) {
        binding.textView.text = item.text
    }
}
