/*
 * Shows a dialog for when no SIM card is available. Its only action closes it by popping the
 * navigation back stack. The layout is inflated by hand in onCreateView, and binding is read only
 * from onViewCreated on, once the view exists.
 */
package com.fensalix.app.features.main.home.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentDialogNoSimCardsBinding
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty

class NoAvailableSimCardsDialogFragment : DialogFragment() {

    private val binding: FragmentDialogNoSimCardsBinding by FragmentViewBindingProperty(FragmentDialogNoSimCardsBinding::class.java)
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Replaces the window's default background with the app's dialog drawable; the null checks
        // skip this if there is no dialog or window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_dialog_fragment)
        return inflater.inflate(R.layout.fragment_dialog_no_sim_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            // Closing pops the back stack instead of calling dismiss, which needs the dialog to be
            // shown as a navigation destination.
            navController.popBackStack()
        }
    }
}
