/*
 * Base holder that adapters call bind on with the item at its position.
 */
package com.fensalix.app.base.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SingleTypeViewHolder<T>(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item : T)
}
