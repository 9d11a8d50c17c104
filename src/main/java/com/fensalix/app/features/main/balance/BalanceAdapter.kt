/*
 * Turns paged rows that mix daily balance entries and date dividers into two kinds of RecyclerView
 * holders. getItemViewType maps each item's runtime type to a view type constant,
 * onCreateViewHolder inflates the layout for that constant, and onBindViewHolder casts the item
 * according to the holder it receives. DiffCallBack lets the paging adapter tell which rows
 * persist or change between updates.
 */
package com.fensalix.app.features.main.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fensalix.app.R
import com.fensalix.domain.models.DailyBalanceInfo

/**
 * Rows are a mix of DailyBalanceInfo entries and DateItem dividers. Any other item type throws
 * when its view type is computed.
 */
class BalanceAdapter : PagingDataAdapter<Any, ViewHolder>(DiffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_BALANCE -> {
                BalanceViewHolder(inflate.inflate(R.layout.item_balance, parent, false))
            }
            ITEM_TYPE_DATE -> {
                DateViewHolder(inflate.inflate(R.layout.item_divider_date, parent, false))
            }
            else -> throw IllegalStateException("viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is BalanceViewHolder -> {
                // This cast holds because getItemViewType chose the balance view type for this
                // same position.
                val itemInfo = getItem(position) as DailyBalanceInfo
                holder.bind(itemInfo)
            }
            is DateViewHolder -> {
                val itemInfo = getItem(position) as DateItem
                holder.bind(itemInfo)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is DailyBalanceInfo -> ITEM_TYPE_BALANCE
            is DateItem -> ITEM_TYPE_DATE
            else -> throw IllegalStateException("viewType is not supported")
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, since they are used just to choose the
         * holder and layout.
         */
        private const val ITEM_TYPE_BALANCE = 0
        private const val ITEM_TYPE_DATE = 1

        private val DiffCallBack = object : DiffUtil.ItemCallback<Any>() {

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Balance rows are matched by id and dividers by their date value. A pair of
                // different types is never the same item.
                return if (oldItem is DailyBalanceInfo && newItem is DailyBalanceInfo) {
                    oldItem.id == newItem.id
                } else if (oldItem is DateItem && newItem is DateItem) {
                    oldItem.value == newItem.value
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is DailyBalanceInfo && newItem is DailyBalanceInfo) {
                    // Contents compare with the type's own equals, so any differing field rebinds
                    // the row.
                    oldItem == newItem
                } else if (oldItem is DateItem && newItem is DateItem) {
                    oldItem == newItem
                } else {
                    // DiffUtil asks about contents only after areItemsTheSame returned true, and
                    // that returns true only for a same-type pair, so this branch is reached only
                    // when called outside that order.
                    throw IllegalStateException("viewType is not supported")
                }
            }
        }
    }
}
