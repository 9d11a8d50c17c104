/*
 * A TextInputLayout that switches the box to a styleable error color and removes the edit text's
 * foreground while an error is shown, then restores both when the error is cleared. The original
 * box color is saved at construction, and the foreground when the view is attached.
 */
package com.fensalix.app.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.fensalix.app.R

class VikingTextInputLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : TextInputLayout(context, attributeSet) {

    private var boxBackgroundErrorColor: Int = 0
    private var rememberBoxBackgroundColor: Int = 0
    internal var rememberEditTextForeground: Drawable? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.VikingTextInputLayout,
            0, 0
        )

        // Defaults to 0 when the attribute is missing, which gives a fully transparent box during
        // errors.
        boxBackgroundErrorColor = typedArray.getColor(R.styleable.VikingTextInputLayout_boxBackgroundErrorColor, 0)
        typedArray.recycle()
        rememberBoxBackgroundColor = boxBackgroundColor

        if (ViewCompat.isAttachedToWindow(this)) {
            rememberEditTextForeground = editText?.foreground
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first so that the foreground is saved only on the first attach.
                    removeOnAttachStateChangeListener(this)
                    rememberEditTextForeground = editText?.foreground
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    override fun setError(errorText: CharSequence?) {
        // Null is the clearing path. super.setError runs last in both branches, after the custom
        // styling is applied.
        if (errorText == null) {
            isErrorEnabled = false
            boxBackgroundColor = rememberBoxBackgroundColor
            editText?.foreground = rememberEditTextForeground
        } else {
            isErrorEnabled = true
            setBoxBackgroundColor(boxBackgroundErrorColor)
            editText?.foreground = null
        }
        super.setError(errorText)
    }
}
