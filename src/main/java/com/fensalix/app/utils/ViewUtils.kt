/*
 * View extensions that look up dimension, drawable and color resources through the view's own
 * resources or context. One more extension hides the soft keyboard.
 */
package com.fensalix.app.utils

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Rounds the dimension to whole pixels, while getDimension below returns the exact float value.
 */
fun View.getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
    return resources.getDimensionPixelSize(dimenRes)
}

fun View.getDimension(@DimenRes dimenRes: Int): Float {
    return resources.getDimension(dimenRes)
}

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(context, drawableRes)
}

fun View.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun View.getColorStateList(@ColorRes colorRes: Int): ColorStateList? {
    return ContextCompat.getColorStateList(context, colorRes)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // close. Flag 0 asks for no special hide behavior.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
