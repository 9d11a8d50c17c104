/*
 * Compares single items for paged or async list adapters. DiffUtil.ItemCallback is given the two
 * items directly instead of positions, so no list snapshots are held here.
 */
package com.fensalix.app.base.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * The paging counterpart of SingleTypeDiffUtilCallback: same item by id, unchanged when equal.
 */
class SingleTypePagingDiffUtilCallback<Item : SingleTypeAdapterModel> : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }
}
