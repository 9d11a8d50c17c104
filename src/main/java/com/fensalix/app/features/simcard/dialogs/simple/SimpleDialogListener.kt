/*
 * Receives the dialog's outcome, and onCancel does nothing unless overridden.
 */
package com.fensalix.app.features.simcard.dialogs.simple

interface SimpleDialogListener {
    fun onPositiveClicked()
    fun onNegativeClicked()
    fun onCancel() {}
}
