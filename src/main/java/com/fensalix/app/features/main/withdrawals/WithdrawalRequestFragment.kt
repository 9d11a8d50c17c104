/*
 * Shows a full-height bottom-sheet form for a withdrawal request with a sum field and an email
 * field. Text watchers clear field errors and toggle the send button by whether both fields hold
 * text. A click parses the sum and passes it with the email to the view model. View-model flows
 * for errors, navigation, loading and per-field errors are collected for the view's lifetime and
 * drive the snackbar, back navigation, button state and field messages.
 */
package com.fensalix.app.features.main.withdrawals

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentWithdrawlRequestBinding
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.utils.hideKeyboard
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawalRequestFragment : BottomSheetDialogFragment() {

    /**
     * The binding class matches the layout inflated in onCreateView, so the two must change
     * together.
     */
    private val binding by FragmentViewBindingProperty(FragmentWithdrawlRequestBinding::class.java)
    /**
     * Lazy, so the controller is looked up at first navigation, when the fragment is attached.
     */
    private val navController by lazy { findNavController() }

    private val viewModel by viewModel<WithdrawalRequestViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.fragment_withdrawl_request,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Both fields start empty, so the button starts disabled until the text watchers
            // enable it.
            buttonSendRequest.state = ButtonWithProgress.State.Disabled
            buttonSendRequest.onButtonClick = {
                it.hideKeyboard()
                val sum = inputLayoutSum.editText?.text.toString().toDoubleOrNull()
                if (sum == null) {
                    inputLayoutSum.error = getString(R.string.sum_is_incorrect)
                } else viewModel.sendWithdrawRequest(
                    inputLayoutEmail.editText?.text.toString(),
                    sum
                )
            }
            imageViewClose.setOnClickListener {
                // Closing is routed through the view model, whose navigation flow reaches navigate
                // below.
                viewModel.navigationBack()
            }

            inputLayoutSum.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the stale sum error. The button is enabled only while both
                    // fields hold text, so typing "5" with an empty email keeps it disabled.
                    binding.inputLayoutSum.error = null
                    binding.buttonSendRequest.isStateEnabled = (
                        s.isNullOrEmpty().not() && binding.inputLayoutEmail.editText?.text.isNullOrEmpty()
                            .not()
                    )

                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            inputLayoutEmail.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Mirrors the sum watcher with the fields swapped, so the state stays right
                    // whichever field is edited last.
                    binding.inputLayoutEmail.error = null
                    binding.buttonSendRequest.isStateEnabled = (
                        s.isNullOrEmpty().not() && binding.inputLayoutSum.editText?.text.isNullOrEmpty().not()
                    )

                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
        // Collectors run in the view lifecycle scope, so they stop with the view and never touch a
        // destroyed binding.
        viewModel.errors.onEach(::onError).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.navigation.onEach(::navigate).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loading.onEach(::onLoading).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sumFieldError.onEach {
            // An empty message from the view model falls back to the local default text.
            binding.inputLayoutSum.error = it.ifEmpty { getString(R.string.sum_is_incorrect) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.emailFieldError.onEach {
            binding.inputLayoutEmail.error = it.ifEmpty { getString(R.string.email_is_incorrect) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // The sheet container is looked up on show, when the dialog's layout exists.
        bottomSheetDialog.setOnShowListener {
            val sheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            sheet?.let {
                setupFullHeight(it)
                // Expanded state skips the collapsed peek height so the full-height sheet opens at
                // once.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }


    private fun setupFullHeight(bottomSheet: View) {
        // The height is set to MATCH_PARENT; with the expanded state, the sheet fills the window.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun onError(
        e: Throwable
    ) {
        // Only a server response exception contributes its own message. A null message or any
        // other throwable shows the generic server error.
        val message: String = if (e is ServerResponseException) {
            e.message ?: getString(R.string.server_error)
        } else {
            getString(R.string.server_error)
        }
        // The root view is used as the anchor, and the action dismisses the snackbar.
        Snackbar.make(binding.root.rootView, message, Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }.asError().show()
    }

    private fun navigate(navigation: WithdrawalRequestViewModel.Navigation) {
        when (navigation) {
            // Navigation values other than Back are ignored here.
            WithdrawalRequestViewModel.Navigation.Back -> navController.popBackStack()
            else -> Unit
        }
    }

    private fun onLoading(isLoading: Boolean) {
        // Ending a load sets Enabled even if a field has since been emptied, until the next edit
        // recomputes it.
        binding.buttonSendRequest.state = if (isLoading) {
            ButtonWithProgress.State.Progress
        } else {
            ButtonWithProgress.State.Enabled
        }
    }

}
