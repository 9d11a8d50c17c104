/*
 * Shows a small dialog whose title, optional description and up to two buttons come from a
 * SimpleDialogConfig, and passes the user's choice to a SimpleDialogListener. onCreateView styles
 * the window and inflates the layout, then onViewCreated fills the views through the binding. A
 * button press calls its listener method and then dismisses, while a back press or outside tap
 * arrives through onCancel.
 */
package com.fensalix.app.features.simcard.dialogs.simple

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentDialogSimpleCommonBinding
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty

class SimpleCommonDialogFragment(
    private val config: SimpleDialogConfig,
    private val listener: SimpleDialogListener
) : DialogFragment() {

    private val binding: FragmentDialogSimpleCommonBinding by FragmentViewBindingProperty(FragmentDialogSimpleCommonBinding::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe calls skip styling when the fragment has no dialog or window yet.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_dialog_fragment)
        return inflater.inflate(R.layout.fragment_dialog_simple_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = config.title

        // A null description hides the view, and setting null text leaves it empty.
        binding.tvDescription.isGone = config.description == null
        binding.tvDescription.text = config.description

        // A null label hides the button, so a config with both labels null shows no buttons.
        if (config.positiveButtonText == null) {
            binding.btnPositive.isGone = true
        } else {
            binding.btnPositive.text = config.positiveButtonText
        }

        if (config.negativeButtonText == null) {
            binding.btnNegative.isGone = true
        } else {
            binding.btnNegative.text = config.negativeButtonText
        }

        // The listener runs before dismiss(), and dismiss() does not trigger onCancel, so each
        // press yields one callback.
        binding.btnPositive.setOnClickListener {
            listener.onPositiveClicked()
            dismiss()
        }
        binding.btnNegative.setOnClickListener {
            listener.onNegativeClicked()
            dismiss()
        }
    }

    /**
     * Reached only on cancellation, such as back or an outside tap, not after a button press.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onCancel()
    }
}
