/*
 * Runs the sign-up screen: it reads email, password, repeated password, referral code and a
 * consent checkbox, and hands them to RegisterViewModel when the create-account button is pressed.
 * The button is enabled only while the three required fields are non-empty and the checkbox is
 * checked, and every text change or checkbox click recomputes this. The view model replies through
 * flows that are collected on the view lifecycle, and these become navigation, browser intents,
 * snackbars or field errors. The consent sentence holds clickable spans that ask the view model to
 * open the policy or terms, which come back as navigation events.
 */
package com.fensalix.app.features.auth.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentRegisterBinding
import com.fensalix.app.features.auth.viewmodels.RegisterViewModel
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : Fragment() {

    companion object {
        /**
         * Bundle key passed to the auth destination after a successful registration; the value
         * sent is always true.
         */
        const val KEY_BUNDLE_REGISTRATION = "RegistrationSuccess"
    }

    private val binding: FragmentRegisterBinding by FragmentViewBindingProperty(FragmentRegisterBinding::class.java)
    private val viewModel: RegisterViewModel by viewModel()
    /**
     * Lazy, so the controller is looked up on first navigation rather than at construction, when
     * the fragment has no host yet.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled because the fields start empty and the watchers below only react to
        // later edits.
        binding.btnCreateAccount.state = ButtonWithProgress.State.Disabled
        binding.btnSignIn.setOnClickListener { viewModel.openSignInScreen() }

        // Validation is left to the view model; the raw field texts and the checkbox state are
        // passed as they are.
        binding.btnCreateAccount.onButtonClick = {
            viewModel.registerUser(
                binding.inputLayoutEmail.editText?.text.toString(),
                binding.inputLayoutPassword.editText?.text.toString(),
                binding.inputLayoutRepeatPassword.editText?.text.toString(),
                binding.inputLayoutReferralCode.editText?.text.toString(),
                binding.checkbox.isChecked
            )
        }

        // Each of the three watchers uses its own new text `s` plus the other two fields and the
        // checkbox. For example, with email "a", password "b" and an empty repeat field, the
        // result is Disabled.
        binding.inputLayoutEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke in the email field, before the button state is
                // recomputed.
                viewModel.onEmailChanged()
                binding.btnCreateAccount.state = (
                    if (s.isNullOrEmpty() || binding.inputLayoutPassword.editText?.text.isNullOrEmpty() || binding.inputLayoutRepeatPassword.editText?.text.isNullOrEmpty() || !binding.checkbox.isChecked) {
                        ButtonWithProgress.State.Disabled
                    } else {
                        ButtonWithProgress.State.Enabled
                    }
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {}
        })

        binding.inputLayoutPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordChanged()
                binding.btnCreateAccount.state = (
                    if (s.isNullOrEmpty() || binding.inputLayoutEmail.editText?.text.isNullOrEmpty() || binding.inputLayoutRepeatPassword.editText?.text.isNullOrEmpty() || !binding.checkbox.isChecked) {
                        ButtonWithProgress.State.Disabled
                    } else {
                        ButtonWithProgress.State.Enabled
                    }
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {}
        })

        // Reports a password change too, because a password error is shown on both password fields
        // at once.
        binding.inputLayoutRepeatPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordChanged()
                binding.btnCreateAccount.state = (
                    if (s.isNullOrEmpty() || binding.inputLayoutPassword.editText?.text.isNullOrEmpty() || binding.inputLayoutEmail.editText?.text.isNullOrEmpty() || !binding.checkbox.isChecked) {
                        ButtonWithProgress.State.Disabled
                    } else {
                        ButtonWithProgress.State.Enabled
                    }
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {}
        })

        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state here.
        binding.checkbox.setOnClickListener {
            binding.btnCreateAccount.state = (
                if (binding.inputLayoutEmail.editText?.text.isNullOrEmpty() || binding.inputLayoutPassword.editText?.text.isNullOrEmpty() || binding.inputLayoutRepeatPassword.editText?.text.isNullOrEmpty() || !binding.checkbox.isChecked) {
                    ButtonWithProgress.State.Disabled
                } else {
                    ButtonWithProgress.State.Enabled
                }
            )
        }

        // Collected on the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again for a new view.
        viewModel.navigation.onEach { navigate(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errors.onEach { onError(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errorEmail.onEach {
            binding.inputLayoutEmail.setError(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // One error value is set on both password fields, so a mismatch or invalid password marks
        // both.
        viewModel.errorPassword.onEach {
            binding.inputLayoutPassword.setError(it)
            binding.inputLayoutRepeatPassword.setError(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        onTextHaveReadClickListener()
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not react.
        binding.textIHaveRead.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun navigate(navigation: RegisterViewModel.Navigation) {
        when (navigation) {
            RegisterViewModel.Navigation.RegisterSuccess -> {
                // Goes to the auth graph with the success flag, so that destination can tell it
                // was reached after registering.
                val bundle = bundleOf(KEY_BUNDLE_REGISTRATION to true)
                navController.navigate(R.id.auth, bundle)
            }

            RegisterViewModel.Navigation.Main -> {
                val action = RegisterFragmentDirections.actionRegisterFragmentToMain()
                navController.navigate(action)
            }

            RegisterViewModel.Navigation.PrivacyPolicy -> {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(viewModel.linksPrivacy)
                // The intent is always built, but an empty link string means nothing is started.
                if (viewModel.linksPrivacy != "") startActivity(openURL)
            }

            RegisterViewModel.Navigation.TermsConditions -> {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(viewModel.linksTerms)
                if (viewModel.linksTerms != "") startActivity(openURL)
            }

            // Sign-in returns to the previous destination instead of pushing a new one.
            RegisterViewModel.Navigation.SignIn -> navController.popBackStack()
            else -> Unit
        }
    }

    private fun onError(e: Throwable) {
        // Only a ServerResponseException message is shown; any other throwable, or a null message,
        // falls back to the generic server error text.
        val text = (e as? ServerResponseException)?.message ?: getString(R.string.server_error)
        // The lambda given to asVikingSnackbar dismisses the snackbar it receives.
        Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).asVikingSnackbar {
            it.dismiss()
        }.asError().show()
    }

    private fun onTextHaveReadClickListener() {
        binding.textIHaveRead.apply {

            text = SpannableStringBuilder().apply {
                append("I have read and accept the ")
                val privacy: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.openPrivacyPolicy()
                    }

                    // Overriding without super keeps the normal text color; only the underline is
                    // added.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }
                // Arguments are evaluated left to right: start is the length before the append,
                // and end is the length after it. For example, the 27-character prefix and a
                // 14-character policy string give a span from 27 to 41. INCLUSIVE_EXCLUSIVE keeps
                // the later " and " text outside the span.
                setSpan(
                    privacy,
                    length,
                    append(getString(R.string.privacy_policy)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                append(" and ")

                val terms: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.openTermsConditions()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }
                // Starts right after " and ", so only the terms text is clickable and it opens the
                // terms through the view model.
                setSpan(
                    terms,
                    length,
                    append(getString(R.string.terms_conditions)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

            }
        }
    }

}
