package com.fensalix.app.features.simcard.addsimcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentAddSimCardBinding
import com.fensalix.app.features.simcard.bottomsheets.SimpleListBottomSheet
import com.fensalix.app.features.simcard.fragments.BaseSimCardSettingsFragment
import com.fensalix.app.features.simcard.models.SimpleSimCardItem
import com.fensalix.app.features.simcard.models.toItem
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.domain.models.errors.ServerResponseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Adds one of the phone's unused SIM cards. A successful add is reported to the activity as a
 * fragment result, and then the screen navigates back.
 */
class AddSimCardSettingsFragment : BaseSimCardSettingsFragment<AddSimCardSettingsViewModel>() {

    companion object {
        const val RESULT_ADD_SIM_CARD = "RESULT_ADD_SIM_CARD"

        private const val CHOOSE_SIM_CARD_FRAGMENT_TAG = "CHOOSE_SIM_CARD_FRAGMENT_TAG"
    }

    private val binding by FragmentViewBindingProperty(FragmentAddSimCardBinding::class.java)
    override val viewModel: AddSimCardSettingsViewModel by stateViewModel(state = { requireArguments() })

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

    private val chooseSimCardBottomSheet by lazy {
        SimpleListBottomSheet<SimpleSimCardItem> {
            viewModel.setSimCard(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_sim_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            imageViewClose.setOnClickListener { viewModel.goBack() }
            buttonAdd.onButtonClick = { addSimCard() }
            layoutSimCard.nestedScrollViewDests.isNestedScrollingEnabled = false
            // The SIM card field takes no focus, so a click opens the choice of SIM cards.
            simCardEditText?.setOnClickListener { viewModel.chooseSimCard() }
        }
        viewModel.run {
            navigation
                .onEach { navigate(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            isFormValid
                .onEach { binding.buttonAdd.isStateEnabled = it }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun addSimCard() {
        val layoutSimCard = binding.layoutSimCard
        viewModel.complete(
            layoutSimCard.sliderCountMessages.value.toInt(),
            layoutSimCard.switchContacts.isChecked,
            layoutSimCard.switchRoaming.isChecked,
        )
            .onStart { binding.buttonAdd.state = ButtonWithProgress.State.Progress }
            .catchWithLogging { emit(Result.failure(it)) }
            .onEach {
                val exception = it.exceptionOrNull()
                if (exception == null) {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        RESULT_ADD_SIM_CARD,
                        bundleOf()
                    )
                    viewModel.goBack()
                } else {
                    binding.buttonAdd.state = ButtonWithProgress.State.Enabled
                    if (exception is ServerResponseException) onError(exception.message)
                    else onError(null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigate(navigation: AddSimCardSettingsViewModel.Navigation) {
        when (navigation) {
            AddSimCardSettingsViewModel.Navigation.Back -> {
                navController.popBackStack()
            }
            AddSimCardSettingsViewModel.Navigation.ChooseSimCard -> {
                // The unused SIM cards were loaded when the view model was created.
                chooseSimCardBottomSheet.submitList(viewModel.simCards.value.data.orEmpty().map { it.toItem() })
                chooseSimCardBottomSheet.show(childFragmentManager, CHOOSE_SIM_CARD_FRAGMENT_TAG)
            }
        }
    }
}
