/*
 * Shows a list of one item type in a RecyclerView. Holders are built by the given lambda through
 * an InflatingHelper for the parent, and each bind sets the holder's content and click listener.
 * Replacing itemsList dispatches updates only when a diff callback factory was supplied.
 */
package com.fensalix.app.base.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder

class SingleTypeAdapter<Item : SingleTypeAdapterModel, VH : SingleTypeViewHolder<Item>> (
    private val createViewHolder: InflatingHelper.() -> VH,
    private val onItemClicked: ((Item, Int) -> Unit)? = null,
    private val diffUtilCallback: ((oldList: List<Item>, newList: List<Item>) -> SingleTypeDiffUtilCallback<Item>)? = null,
    items: List<Item> = emptyList()
) : RecyclerView.Adapter<VH>() {

    /**
     * Without a diffUtilCallback factory, setting this swaps the data but sends no change
     * notification.
     */
    var itemsList : List<Item> = items
        set(value) {
            // The callback is built from the old list before field is overwritten, and field
            // changes before dispatch so the adapter reports the new size during updates.
            val diffUtilCallback = diffUtilCallback?.invoke(field, value)
            field = value
            if ( diffUtilCallback != null ) {
                DiffUtil
                    .calculateDiff(diffUtilCallback)
                    .dispatchUpdatesTo(this)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(InflatingHelper(parent))
    }

    override fun getItemCount(): Int = itemsList.size

    /**
     * Returns the model's id widened to Long; RecyclerView consults it only when hasStableIds is
     * set.
     */
    override fun getItemId(position: Int): Long {
        return itemsList[position].id.toLong()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val model = itemsList[position]
        // The listener is replaced on every bind, so a recycled view reports the item last bound
        // to it, at the position it holds when clicked.
        holder.itemView.setOnClickListener { onItemClicked?.invoke(model, holder.bindingAdapterPosition) }
        holder.bind(item = model)
    }
}
