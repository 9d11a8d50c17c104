/*
 * Shows one SIM card's settings, lets the user change its daily SMS limit and its contacts and
 * roaming switches, or delete the card, and reports each outcome as a fragment result before
 * leaving. The view model is built from the fragment arguments. onViewCreated collects its
 * loading, settings, navigation, error-and-close and form-validity flows on the view lifecycle
 * scope. Update and delete each collect a flow from the view model, which first shows progress on
 * the update button and disables delete. They then post a result to the activity's fragment
 * manager and call viewModel.goBack().
 */
package com.fensalix.app.features.simcard.simcardsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentSimCardSettingsBinding
import com.fensalix.app.features.simcard.dialogs.simple.SimpleCommonDialogFragment
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogConfig
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogListener
import com.fensalix.app.features.simcard.fragments.BaseSimCardSettingsFragment
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.models.simcards.SimCardSettings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Gives the base class the destinations list, phone number field, add button, hint and contacts
 * switch from the included SIM card layout.
 */
class SimCardSettingsFragment : BaseSimCardSettingsFragment<SimCardSettingsViewModel>() {

    companion object {
        /**
         * The Boolean stored under KEY_IS_DELETE_SUCCESS is whatever value the delete flow emits.
         */
        const val RESULT_DELETE_SIM_CARD = "RESULT_DELETE_SIM_CARD"
        const val KEY_IS_DELETE_SUCCESS = "KEY_IS_DELETE_SUCCESS"

        /**
         * Update success is always posted as true. RESULT_ERROR is posted only by closeWithError,
         * and KEY_ERROR_TEXT holds the server message or null.
         */
        const val RESULT_UPDATE_SIM_CARD = "RESULT_UPDATE_SIM_CARD"
        const val RESULT_ERROR = "RESULT_ERROR"
        const val KEY_IS_UPDATE_SUCCESS = "KEY_IS_UPDATE_SUCCESS"
        const val KEY_ERROR_TEXT = "KEY_ERROR_TEXT"

        private const val DELETE_SIM_CARD_FRAGMENT_TAG = "DELETE_SIM_CARD_FRAGMENT_TAG"

    }


    private val binding by FragmentViewBindingProperty(FragmentSimCardSettingsBinding::class.java)
    /**
     * The saved state is seeded from requireArguments(), so the fragment needs arguments or the
     * first access to the view model throws.
     */
    override val viewModel: SimCardSettingsViewModel by stateViewModel(state = { requireArguments() })

    override val recyclerViewDestinations: RecyclerView
        get() = binding.layoutSimCard.recyclerViewDestinations

    override val nestedScrollViewDests: NestedScrollView
        get() = binding.layoutSimCard.nestedScrollViewDests

    override val simCardEditText: EditText?
        get() = binding.layoutSimCard.inputLayoutPhoneNumber.editText

    override val addDestinationBtn: MaterialButton
        get() = binding.layoutSimCard.addDestinationBtn

    override val tvDestinationsHint: TextView
        get() = binding.layoutSimCard.tvDestinationsHint

    override val sendToContactsSwitch: SwitchCompat
        get() = binding.layoutSimCard.switchContacts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sim_card_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            imageViewClose.setOnClickListener { viewModel.goBack() }
            buttonDelete.setOnClickListener { showDeleteSimCardDialog() }
            buttonUpdate.onButtonClick = { updateSimCard() }
            // Stops the destinations container from passing its scrolling to the surrounding
            // scrolling parent.
            layoutSimCard.nestedScrollViewDests.isNestedScrollingEnabled = false
            layoutSimCard.inputLayoutPhoneNumber.editText?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_secondary)
            )
        }
        // Every subscription is tied to the view lifecycle, so collection ends when the view is
        // destroyed and starts again when it is recreated.
        viewModel.run {
            loading
                .onEach { onLoading(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            settings
                .onEach { onLoadSettings(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            navigation
                .onEach { navigate(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            errorAndClose
                .onEach { closeWithError(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The update button's enabled state follows form validity on each emission.
            isFormValid
                .onEach { binding.buttonUpdate.isStateEnabled = it }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        }
    }

    private fun onLoadSettings(settings: SimCardSettings?) {
        // A null emission is ignored, and the form keeps its current values.
        settings ?: return
        binding.layoutSimCard.run {
            // The slider stores a Float, so a limit of 50 becomes 50.0f. updateSimCard converts it
            // back with toInt(), which truncates, so 49.9f would become 49.
            sliderCountMessages.value = settings.dailySmsLimit.toFloat()
            switchContacts.isChecked = settings.sendMessagesToContacts
            switchRoaming.isChecked = settings.sendMessagesInRoaming
        }
    }

    private fun onLoading(isLoading: Boolean) {
        binding.run {
            // The progress bar and the content are shown one at a time, never both.
            progressBar.isVisible = isLoading
            svContent.isVisible = !isLoading
        }
    }

    /**
     * Runs only from the confirmation dialog's positive button.
     */
    private fun deleteSimCard() {
        viewModel.deleteSimCard()
            .onStart {
                binding.run {
                    buttonUpdate.state = ButtonWithProgress.State.Progress
                    buttonDelete.isEnabled = false
                }
            }
            .onEach {
                // The result goes to the activity's fragment manager, so a listener registered
                // there receives it after this fragment leaves.
                requireActivity().supportFragmentManager.setFragmentResult(
                    RESULT_DELETE_SIM_CARD,
                    bundleOf(KEY_IS_DELETE_SUCCESS to it)
                )
                viewModel.goBack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateSimCard() {
        // The values are read from the widgets when the button is clicked, not from the loaded
        // settings.
        val layoutSimCard = binding.layoutSimCard
        viewModel.updateSimCard(
            layoutSimCard.sliderCountMessages.value.toInt(),
            layoutSimCard.switchContacts.isChecked,
            layoutSimCard.switchRoaming.isChecked,
        )
            .onStart {
                binding.run {
                    buttonUpdate.state = ButtonWithProgress.State.Progress
                    buttonDelete.isEnabled = false
                }
            }
            .catchWithLogging { emit(Result.failure(it)) }
            .onEach {
                val exception = it.exceptionOrNull()
                if (exception == null) {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        RESULT_UPDATE_SIM_CARD,
                        bundleOf(KEY_IS_UPDATE_SUCCESS to true)
                    )
                    viewModel.goBack()
                } else {
                    // On failure the buttons are restored and the screen stays open, so the user
                    // can retry.
                    binding.buttonUpdate.state = ButtonWithProgress.State.Enabled
                    binding.buttonDelete.isEnabled = true
                    // Only a ServerResponseException passes its message. Any other error passes
                    // null to onError.
                    if (exception is ServerResponseException) onError(exception.message)
                    else onError(null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showDeleteSimCardDialog() {
        val config = SimpleDialogConfig(
            getString(R.string.delete_sim_card),
            getString(R.string.sim_card_will_be_removed),
            getString(R.string.delete),
            getString(R.string.cancel),
        )
        // Cancel does nothing beyond the dialog's own dismissal.
        val callback = object : SimpleDialogListener {
            override fun onPositiveClicked() {
                deleteSimCard()
            }

            override fun onNegativeClicked() {}
        }
        // The dialog is shown on the parent fragment manager under a fixed tag.
        SimpleCommonDialogFragment(config, callback)
            .show(parentFragmentManager, DELETE_SIM_CARD_FRAGMENT_TAG)
    }

    private fun navigate(navigation: SimCardSettingsViewModel.Navigation) {
        // Only Back pops the back stack. Every other navigation value is ignored here.
        when (navigation) {
            SimCardSettingsViewModel.Navigation.Back -> {
                navController.popBackStack()
            }
            else -> {}
        }
    }

    private fun closeWithError(error: Throwable) {
        // Uses the same message rule as a failed update, but posts RESULT_ERROR and leaves the
        // screen instead of staying.
        val message = if (error is ServerResponseException) error.message else null
        requireActivity().supportFragmentManager.setFragmentResult(
            RESULT_ERROR,
            bundleOf(KEY_ERROR_TEXT to message)
        )
        viewModel.goBack()
    }

}
