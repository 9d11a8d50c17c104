/*
 * Base model for rows in SimpleListBottomSheet, and each row supplies the text shown.
 */
package com.fensalix.app.features.simcard.bottomsheets

import com.fensalix.app.base.adapters.SingleTypeAdapterModel

abstract class SimpleTextItem : SingleTypeAdapterModel() {

    abstract val text: String
}
