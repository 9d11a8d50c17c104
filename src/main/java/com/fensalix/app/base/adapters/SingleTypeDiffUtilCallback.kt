/*
 * Compares two fixed list snapshots for DiffUtil so a single-type adapter can find the moved,
 * inserted, removed and changed rows between them. DiffUtil pairs rows with areItemsTheSame and
 * only then asks areContentsTheSame about paired rows, so a model whose id stays the same but
 * whose data changes is sent as a change, not as a remove plus an insert.
 */
package com.fensalix.app.base.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their ids match, and unchanged when the models are equal.
 */
class SingleTypeDiffUtilCallback<Item : SingleTypeAdapterModel>(
    private val oldList: List<Item>,
    private val newList: List<Item>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals, so any field that takes part in the model's equals counts as a change in
        // content.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
