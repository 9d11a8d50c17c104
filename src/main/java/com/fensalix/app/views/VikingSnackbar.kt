/*
 * Extension functions that restyle a Material Snackbar in place and return it for chaining.
 * asVikingSnackbar hides the built-in action button, resizes and shifts the message text, and adds
 * a cross icon at the end of the layout whose click calls onAction. asError and asSuccess only
 * change the background tint.
 */
package com.fensalix.app.views

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.utils.getDimension
import com.fensalix.app.utils.getDimensionPixelSize

fun Snackbar.asVikingSnackbar(onAction: (Snackbar) -> Unit) = apply {
    // The cast requires the default Snackbar view; any other view type throws ClassCastException.
    val snackbarLayout = view as Snackbar.SnackbarLayout
    val actionView = snackbarLayout.findViewById<View>(R.id.snackbar_action)
    actionView.visibility = View.GONE

    val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
    // The params are changed and then reassigned, which makes the new margin take effect.
    val textLayoutParams = textView.layoutParams as LinearLayout.LayoutParams
    textLayoutParams.marginEnd = textView.getDimensionPixelSize(com.fensalix.app.R.dimen.margin_xlarge)
    textView.minHeight = textView.getDimensionPixelSize(com.fensalix.app.R.dimen.default_toast_height)
    textView.layoutParams = textLayoutParams
    // The size is given in raw pixels because getDimension already returns a pixel value.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.context.resources.getDimension(com.fensalix.app.R.dimen.text_small))
    textView.translationY = view.getDimension(com.fensalix.app.R.dimen.margin_tiny)

    val buttonCross = ImageView(view.context)
    val buttonCrossParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    buttonCrossParams.marginEnd = buttonCross.getDimensionPixelSize(com.fensalix.app.R.dimen.margin_xsmall)
    buttonCross.layoutParams = buttonCrossParams
    buttonCross.setImageResource(com.fensalix.app.R.drawable.ic_toast_cross)
    // Inside apply, this is the snackbar, so onAction receives the snackbar rather than the icon.
    buttonCross.setOnClickListener { onAction(this) }

    snackbarLayout.addView(buttonCross)
}

fun Snackbar.asError() = apply {
    setBackgroundTint(ContextCompat.getColor(context, com.fensalix.app.R.color.error))
}

fun Snackbar.asSuccess() = apply {
    setBackgroundTint(ContextCompat.getColor(context, com.fensalix.app.R.color.success))
}
