package com.fensalix.app.base.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder

/** NOTE: Very similar to the normal Adapter class, but
 *  built on PagingDataAdapter, so items may be null
 *  while their page is not loaded yet.
 */

class SingleTypePagingAdapter<Item : SingleTypeAdapterModel, VH : SingleTypeViewHolder<Item>> (
    private val createViewHolder: InflatingHelper.() -> VH,
    private val onItemClicked: ((Item, Int) -> Unit)? = null
) : PagingDataAdapter<Item, VH>(
    SingleTypePagingDiffUtilCallback<Item>()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(InflatingHelper(parent))
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem returns null for placeholders of unloaded pages; those holders are left unbound
        // and keep their previous listener and content.
        getItem(position)?.let { item ->
            holder.itemView.setOnClickListener { onItemClicked?.invoke(item, holder.bindingAdapterPosition) }
            holder.bind(item = item)
        }
    }
}
