/*
 * Display model for one SIM card row, identified in the adapter by the hash of its package name.
 */
package com.fensalix.app.features.main.home

import com.fensalix.app.base.adapters.SingleTypeAdapterModel

data class SimCardInfoUi(
    val packageName: String,
    val phoneNumber: String,
    val limitSms: String,
    val state: Boolean,
) : SingleTypeAdapterModel() {
    override val id: Int
        get() = packageName.hashCode()
}
