/*
 * Wraps a LayoutInflater tied to one parent ViewGroup, so layouts inflate with that parent's
 * layout params.
 */
package com.fensalix.app.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class InflatingHelper(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup
) {
    constructor(parent: ViewGroup) : this(
        inflater = LayoutInflater.from(parent.context),
        parent = parent
    )

    /**
     * Defaults to not attaching, so the parent only supplies layout params; a null inflate result
     * becomes an IllegalStateException.
     */
    fun inflate(
        @LayoutRes layoutId: Int,
        attachToRoot: Boolean = false
    ) = inflater.inflate(layoutId, parent, attachToRoot)
        ?: throw IllegalStateException("Layout cannot be inflated")
}
