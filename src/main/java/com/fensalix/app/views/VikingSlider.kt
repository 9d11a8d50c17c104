/*
 * A FrameLayout that wraps a slider and a text label, shows the slider value truncated to an
 * integer, and keeps the label horizontally above the thumb. Value changes rewrite the label text.
 * Each layout change of the label, including a width change caused by new text, recomputes its x.
 * The initial text is set at once if the view is already laid out, otherwise after its first
 * layout pass.
 */
package com.fensalix.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.fensalix.app.R
import com.fensalix.app.databinding.VikingSliderWithLabelBinding
import com.fensalix.app.utils.getDimensionPixelSize

class VikingSlider @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val internalPaddingHorizontal = getDimensionPixelSize(R.dimen.margin_medium)
    private val binding = VikingSliderWithLabelBinding.bind(inflate(context, R.layout.viking_slider_with_label, this))

    init {
        binding.slider.addOnChangeListener { _, value, _ ->
            binding.tvValue.text = value.toInt().toString()
        }

        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            binding.tvValue.text = binding.slider.value.toInt().toString()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so that it fires only once.
                    removeOnLayoutChangeListener(this)
                    binding.tvValue.text = binding.slider.value.toInt().toString()
                }
            })
        }

        binding.tvValue.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.tvValue.x = calculateLabelXPosition(binding.slider.value)
        }
    }

    var value: Float
        get() = binding.slider.value
        set(sliderValue) {
            binding.slider.value = sliderValue
        }

    // Places the label centered above the thumb position for the given value
    private fun calculateLabelXPosition(value: Float): Float {
        // With padding 16, width 432, range 0..100, value 25 and label width 20, the result is 16
        // + 400 × 0.25 − 10 = 106.
        return internalPaddingHorizontal +
                (width - internalPaddingHorizontal * 2f) *
                ((value - binding.slider.valueFrom) / (binding.slider.valueTo - binding.slider.valueFrom)) -
                binding.tvValue.width / 2f
    }
}
