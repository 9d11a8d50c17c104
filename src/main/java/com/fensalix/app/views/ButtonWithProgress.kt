/*
 * A FrameLayout that inflates a button over a progress bar, takes the button label from the
 * styleable text attribute, and drives both views through state. In Progress the button is
 * disabled, its text turns transparent and the spinner shows. In Disabled it is disabled with
 * white text and no spinner. Clicks are forwarded to the replaceable onButtonClick lambda.
 */
package com.fensalix.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.fensalix.app.R
import com.fensalix.app.databinding.ButtonWithProgressBinding
import com.fensalix.app.utils.getColor

class ButtonWithProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    enum class State {
        Enabled,
        Progress,
        Disabled
    }

    private val binding = ButtonWithProgressBinding.bind(inflate(context, R.layout.button_with_progress, this))

    private val button: AppCompatButton
        get() = binding.buttonView

    private val progressBar: ProgressBar
        get() = binding.progressBar

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ButtonWithProgress,
            0, 0
        )

        button.text = typedArray.getString(R.styleable.ButtonWithProgress_text) ?: ""
        typedArray.recycle()
        // The lambda is read at click time, so assigning onButtonClick later still takes effect.
        button.setOnClickListener { onButtonClick(it) }
    }

    var text: String
        get() = button.text.toString()
        set(value) {
            button.text = value
        }

    /**
     * The setter runs only on assignment, so the initial Enabled value leaves the inflated views
     * untouched until state is first set.
     */
    var state: State = State.Enabled
        set(state) {
            field = state
            when (state) {
                State.Enabled -> {
                    button.isEnabled = true
                    button.setTextColor(getColor(R.color.white))
                    progressBar.visibility = View.GONE
                }
                State.Progress -> {
                    button.isEnabled = false
                    button.setTextColor(getColor(android.R.color.transparent))
                    progressBar.visibility = View.VISIBLE
                }
                State.Disabled -> {
                    button.isEnabled = false
                    button.setTextColor(getColor(R.color.white))
                    progressBar.visibility = View.GONE
                }
            }
        }

    /**
     * Reading false covers both Progress and Disabled, but writing false always picks Disabled.
     */
    var isStateEnabled: Boolean
        get() = state == State.Enabled
        set(value) {
            state = if (value) { State.Enabled } else { State.Disabled }
        }

    var onButtonClick: (View) -> Unit = {}
}
