/*
 * Sign-in screen that keeps the sign-in button disabled unless both the email and password fields
 * hold text, and forwards clicks and email edits to the view model. It shows the view model's
 * navigation, error, loading and email-error flows on screen. All four flows are collected in the
 * view lifecycle scope, so collection ends when the view is destroyed. A permissions controller is
 * created before the view exists and asked for notification permission on every start. A boolean
 * argument set by a caller shows an account-created snackbar.
 */
package com.fensalix.app.features.auth.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentAuthBinding
import com.fensalix.app.features.auth.viewmodels.AuthViewModel
import com.fensalix.app.utils.AppPermissionsListener
import com.fensalix.app.utils.AppStartPermissionsController
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.app.views.asError
import com.fensalix.app.views.asSuccess
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AuthSettingsRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthFragment : Fragment() {

    private val binding by FragmentViewBindingProperty(FragmentAuthBinding::class.java)
    private val viewModel: AuthViewModel by viewModel()
    private val navController: NavController by lazy { findNavController() }
    private val authSettings: AuthSettingsRepository by inject()

    /**
     * The controller is given this fragment and a listener whose two callbacks are empty, so this
     * screen does nothing different whether notification permission is granted or denied.
     */
    private val appStartPermissionsController: AppStartPermissionsController by inject {
        parametersOf(this, object: AppPermissionsListener {
            override fun onAllPermissionsGranted() {
            }
            override fun onAnyPermissionDenied() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Touch the lazy controller so it is created before the view
        appStartPermissionsController
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comparison with true covers both missing arguments and a missing key. The arguments
        // are not cleared here, so the snackbar appears again whenever the view is recreated.
        if (arguments?.getBoolean(KEY_BUNDLE_REGISTRATION) == true) {
            onRegisterSuccess()
        }

        // The text watchers only react to later edits, so the button stays disabled until a field
        // changes.
        binding.btnSignIn.state = ButtonWithProgress.State.Disabled

        binding.btnForgotPassword.setOnClickListener {
            viewModel.openForgotPasswordScreen()
        }

        binding.btnSignIn.onButtonClick = {
            viewModel.signIn(binding.inputLayoutEmail.editText?.text.toString(), binding.inputLayoutPassword.editText?.text.toString())
        }

        binding.inputLayoutEmail.editText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // Only email edits notify the view model. Either watcher checks both fields, so email
            // "a" with an empty password leaves the button Disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailChanged()
                binding.btnSignIn.state = if (s.isNullOrEmpty() || binding.inputLayoutPassword.editText?.text.isNullOrEmpty()) ButtonWithProgress.State.Disabled else ButtonWithProgress.State.Enabled
            }

            override fun afterTextChanged(s: Editable?) { }
        })
        binding.inputLayoutPassword.editText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the email watcher's enable rule, but does not call the view model.
                binding.btnSignIn.state = if (s.isNullOrEmpty() || binding.inputLayoutEmail.editText?.text.isNullOrEmpty()) ButtonWithProgress.State.Disabled else ButtonWithProgress.State.Enabled
            }

            override fun afterTextChanged(s: Editable?) { }
        })
        binding.btnCreateAccount.setOnClickListener {
            viewModel.openRegistrationScreen()
        }

        // Collection starts after all listeners are attached.
        viewModel.navigation.onEach(::navigate).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errors.onEach(::onError).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loading.onEach(::onLoading).launchIn(viewLifecycleOwner.lifecycleScope)
        // A null value clears the field error. An empty string shows the generic incorrect-email
        // text, and any other string is shown as it is.
        viewModel.errorEmail.onEach {
            binding.inputLayoutEmail.setError(it?.let {
                it.ifEmpty { getString(R.string.email_is_incorrect) }
            })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so the request is made again each time the screen becomes
        // visible.
        appStartPermissionsController.requestSendNotificationsPermission()
    }

    private fun navigate(navigation: AuthViewModel.Navigation) {
        when (navigation) {
            AuthViewModel.Navigation.Main -> navController.navigate(AuthFragmentDirections.actionAuthToMain())
            AuthViewModel.Navigation.Registration -> navController.navigate(AuthFragmentDirections.actionAuthToRegisterFragment())
            // If no phone number was stored, an empty string is passed as the navigation argument.
            AuthViewModel.Navigation.Confirmation -> navController.navigate(AuthFragmentDirections.actionAuthToAuthConfirmation(authSettings.lastPhoneVerificationWasSentTo.orEmpty()))
            AuthViewModel.Navigation.ForgotPassword -> {
                // The intent is built first, but the browser opens only when the reset link is a
                // non-empty string; otherwise the event is dropped with no feedback.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getLinksResetPassword()))
                if (viewModel.getLinksResetPassword() != "") {
                    startActivity(browserIntent)
                }
            }
            else -> {}
        }
    }

    private fun onError(error: Throwable) {
        // Only a ServerResponseException can show its own message. Every other throwable, and a
        // server exception with a null message, shows the generic server-error text.
        val message = if (error is ServerResponseException) {
            error.message ?: getString(R.string.server_error)
        } else {
            getString(R.string.server_error)
        }
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).asVikingSnackbar {
            it.dismiss()
        }.asError().show()
    }

    private fun onRegisterSuccess() {
        Snackbar.make(binding.root, getString(R.string.account_created), Snackbar.LENGTH_SHORT).asVikingSnackbar {
            it.dismiss()
        }.asSuccess().show()
    }

    /**
     * When loading ends the button becomes Enabled without rechecking whether both fields still
     * hold text.
     */
    private fun onLoading(isLoading: Boolean) {
        binding.btnSignIn.state = (
            if (isLoading) ButtonWithProgress.State.Progress else ButtonWithProgress.State.Enabled
        )
    }

    companion object {
        /**
         * Argument key that the registration flow sets to true; onViewCreated reads it.
         */
        const val KEY_BUNDLE_REGISTRATION = "RegistrationSuccess"
    }
}
