/*
 * Drives the confirmation-code step of phone sign-in. It shows the number taken from the
 * navigation arguments and forwards code edits, confirm taps, resend taps and change-number taps
 * to AuthConfirmationViewModel. It then renders what the view model emits: navigation, errors,
 * confirm-button state, the resend countdown and the field error. Each of these flows is collected
 * in the view lifecycle scope, so collection ends when the view is destroyed and never touches a
 * dead binding.
 */
package com.fensalix.app.features.auth.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.base.ui.LoadingViewState
import com.fensalix.app.databinding.FragmentAuthConfirmationBinding
import com.fensalix.app.features.auth.viewmodels.AuthConfirmationViewModel
import com.fensalix.app.utils.formatSecondsAsCountDownTime
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthConfirmationFragment : Fragment() {

    private val binding by FragmentViewBindingProperty(FragmentAuthConfirmationBinding::class.java)

    /**
     * Lazy, so the nav controller is looked up on first navigation, once the fragment is attached
     * to its navigation host, rather than at construction.
     */
    private val navController by lazy { findNavController() }

    private val navArgs by navArgs<AuthConfirmationFragmentArgs>()

    private val viewModel: AuthConfirmationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_auth_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWeHaveSentCodeTo.text =
            getString(R.string.we_ve_sent_a_confirmation_code_to, navArgs.phoneNumber)
        // Starts disabled so that confirm cannot be tapped before the view model emits its first
        // button state.
        binding.buttonConfirm.state = ButtonWithProgress.State.Disabled
        // Sends whatever the field holds, or an empty string if there is no EditText or text,
        // together with the number from the navigation arguments.
        binding.buttonConfirm.onButtonClick = {
            viewModel.verifyConfirmationCode(
                navArgs.phoneNumber,
                binding.inputLayoutConfirmationCode.editText?.text?.toString().orEmpty()
            )
        }
        binding.textViewResendSms.setOnClickListener {
            // Clearing the field fires onTextChanged with an empty string, so the view model sees
            // the empty code before the resend request is made.
            binding.inputLayoutConfirmationCode.editText?.setText("")
            viewModel.retrySendVerificationCode(navArgs.phoneNumber)
        }
        binding.textViewChangeNumber.setOnClickListener {
            viewModel.goBack()
        }
        binding.inputLayoutConfirmationCode.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Forwards the whole current text on every edit, not only the changed span, so the
            // view model always holds the full code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onCodeFieldChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // All five collectors use viewLifecycleOwner's scope rather than the fragment's, so they
        // restart with each new view after a back-stack return.
        viewModel.navigation
            .onEach { navigate(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errors
            .onEach { onError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.confirmButtonState
            .onEach { onButtonState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.countDownTimer
            .onEach { updateCountDownTimer(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.confirmCodeFieldError
            .onEach { binding.inputLayoutConfirmationCode.setError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigate(navigation: AuthConfirmationViewModel.Navigation) {
        when (navigation) {
            // Back pops to the previous destination, which is what the change-number link asks
            // for.
            AuthConfirmationViewModel.Navigation.Back -> navController.popBackStack()
            AuthConfirmationViewModel.Navigation.Main -> navController.navigate(
                AuthConfirmationFragmentDirections.actionAuthConfirmationToMain()
            )
            AuthConfirmationViewModel.Navigation.Referral -> navController.navigate(
                AuthConfirmationFragmentDirections.actionAuthConfirmationToAuthReferral()
            )
        }
    }

    private fun onError(e: Throwable) {
        // Only a ServerResponseException can show its own message; any other throwable, and a
        // server exception with a null message, falls back to the generic server-error string.
        val message = if (e is ServerResponseException) {
            e.message ?: getString(R.string.server_error)
        } else {
            getString(R.string.server_error)
        }
        // The lambda handed to asVikingSnackbar dismisses the snackbar it receives, and asError
        // applies the error styling before it is shown.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }

    private fun onButtonState(it: LoadingViewState) {
        // Maps the view model's loading state onto the button, so Loading shows the progress
        // indicator.
        binding.buttonConfirm.state = when (it) {
            LoadingViewState.Disabled -> ButtonWithProgress.State.Disabled
            LoadingViewState.Enabled -> ButtonWithProgress.State.Enabled
            LoadingViewState.Loading -> ButtonWithProgress.State.Progress
        }
    }

    private fun updateCountDownTimer(
        time: Int
    ) {
        binding.tvNextAttempt.text =
            getString(R.string.next_attempt_in_s, time.formatSecondsAsCountDownTime())
        // The countdown and the resend link are mutually exclusive. For example, with time 30 the
        // countdown shows and resend is hidden, while at 0 the countdown hides and resend appears;
        // the text is still set either way.
        binding.tvNextAttempt.isVisible = time > 0
        binding.textViewResendSms.isGone = time > 0
    }

}
