/*
 * Carries the dialog's texts, and each nullable field hides its view.
 */
package com.fensalix.app.features.simcard.dialogs.simple

data class SimpleDialogConfig(
    val title: String,
    val description: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
)
