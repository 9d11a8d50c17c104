/*
 * Collects an optional referral code on an auth screen and passes user actions to
 * AuthReferralViewModel. Each keystroke, a confirm tap and a skip tap become view model calls.
 * Results come back through four flows collected in onViewCreated: navigation, errors,
 * confirm-button state and field error text. binding is assigned in onCreateView, so it exists
 * before onViewCreated or any collector reads it.
 */
package com.fensalix.app.features.auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.base.ui.LoadingViewState
import com.fensalix.app.databinding.FragmentAuthReferralBinding
import com.fensalix.app.features.auth.viewmodels.AuthReferralViewModel
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthReferralFragment : Fragment() {

    private lateinit var binding: FragmentAuthReferralBinding
    /**
     * Resolved lazily on first navigation, after the view and its NavHost exist.
     */
    private val navController by lazy { findNavController() }
    private val viewModel: AuthReferralViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only onTextChanged does work: each edit sends the whole current text, with null turned
        // into an empty string.
        binding.inputLayoutReferralCode.editText?.addTextChangedListener(
            afterTextChanged = {},
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { s, _, _, _ -> viewModel.onCodeFieldChanged(s?.toString() ?: "") }
        )
        // Reads the field at tap time, so the view model gets exactly the text shown, not a cached
        // copy.
        binding.buttonConfirm.onButtonClick = {
            viewModel.confirm(binding.inputLayoutReferralCode.editText?.text?.toString() ?: "")
        }
        binding.textViewSkip.setOnClickListener {
            viewModel.skip()
        }
        // Collecting on the view lifecycle scope cancels these collectors when the view is
        // destroyed, so their binding access never reaches a torn-down view.
        viewModel.navigation.onEach { navigate(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errors.onEach { onError(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.confirmButtonState.onEach { onButtonState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each emitted value replaces the input layout's error text.
        viewModel.referralCodeFieldError.onEach { binding.inputLayoutReferralCode.error = it }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigate(navigation: AuthReferralViewModel.Navigation) {
        when (navigation) {
            AuthReferralViewModel.Navigation.Main -> navController.navigate(AuthReferralFragmentDirections.actionAuthReferralToMain())
        }
    }

    private fun onError(e: Throwable) {
        // A ServerResponseException shows its own message. Any other throwable, or a server error
        // whose message is null, falls back to the generic server_error string.
        val message = when (e) {
            is ServerResponseException -> e.message ?: getString(R.string.server_error)
            else -> getString(R.string.server_error)
        }
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }

    private fun onButtonState(state: LoadingViewState) {
        // Maps the shared loading state one-to-one onto the button's own state enum.
        binding.buttonConfirm.state = (
            when (state) {
                LoadingViewState.Loading -> ButtonWithProgress.State.Progress
                LoadingViewState.Enabled -> ButtonWithProgress.State.Enabled
                LoadingViewState.Disabled -> ButtonWithProgress.State.Disabled
            }
        )
    }
}
