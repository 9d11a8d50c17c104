/*
 * Shows the user's SIM cards as a list on the home tab and handles actions on them. Taps on an
 * item's switch or settings button go to HomeViewModel, which answers through its navigation
 * stream. The fragment then opens the add, no-SIM-cards or settings screen on the main navigation
 * controller. Those screens report back through fragment results on the activity's fragment
 * manager, and every result shows a snackbar and fetches the list again. The list arrives from the
 * simCards stream as a Resource, which also controls the progress bar and the empty-list text.
 */
package com.fensalix.app.features.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypeAdapter
import com.fensalix.app.base.adapters.SingleTypeDiffUtilCallback
import com.fensalix.app.databinding.FragmentHomeContentBinding
import com.fensalix.app.features.main.BaseMenuFragment
import com.fensalix.app.features.main.MainFragmentDirections
import com.fensalix.app.features.simcard.addsimcard.AddSimCardSettingsFragment
import com.fensalix.app.features.simcard.models.UsedSimCards
import com.fensalix.app.features.simcard.simcardsettings.SimCardSettingsFragment
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.asError
import com.fensalix.app.views.asSuccess
import com.fensalix.app.views.asVikingSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeContentFragment : BaseMenuFragment() {

    private val binding by FragmentViewBindingProperty(FragmentHomeContentBinding::class.java)
    private val viewModel: HomeViewModel by viewModel()

    /**
     * One listener object is shared by every view holder the adapter creates.
     */
    private val simCardItemListener = object : SimCardItemListener {
        override fun onActiveChecked(simCardItem: SimCardItem) {
            // The item is the one bound, so the new state is the opposite of its isActive.
            viewModel.switchSimCardState(simCardItem.simCardId, !simCardItem.isActive)
        }

        override fun onSettingsClicked(simCardItem: SimCardItem) {
            viewModel.openSimCardSettings(simCardItem.simCardId)
        }
    }

    /**
     * Built on first use and kept for the fragment's whole life, so a recreated view gets the same
     * adapter along with the itemsList that navigate reads. Passing the SingleTypeDiffUtilCallback
     * constructor lets the adapter build a callback from an old and a new list.
     */
    private val adapter by lazy {
        SingleTypeAdapter({
            SimCardViewHolder(inflate(R.layout.item_simcard, false), simCardItemListener)
        }, diffUtilCallback = ::SingleTypeDiffUtilCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewSimCard.adapter = adapter
        binding.btnAddSimCard.setOnClickListener { viewModel.openAddSimCard() }

        // The SIM card sheets report to the activity's fragment manager, so the results are
        // listened for there.
        val fragmentManager = requireActivity().supportFragmentManager
        // Listeners tied to viewLifecycleOwner are removed when the view is destroyed. Registering
        // again for the same key replaces the previous listener, so a recreated view does not add
        // duplicates.
        fragmentManager.setFragmentResultListener(SimCardSettingsFragment.RESULT_UPDATE_SIM_CARD, viewLifecycleOwner) { _, _ ->
            onSuccess(getString(R.string.sim_card_updated))
            viewModel.fetchSimCards()
        }
        fragmentManager.setFragmentResultListener(SimCardSettingsFragment.RESULT_DELETE_SIM_CARD, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(SimCardSettingsFragment.KEY_IS_DELETE_SUCCESS)) {
                onSuccess(getString(R.string.sim_card_deleted))
            } else {
                onError(null)
            }
            viewModel.fetchSimCards()
        }
        fragmentManager.setFragmentResultListener(SimCardSettingsFragment.RESULT_ERROR, viewLifecycleOwner) { _, bundle ->
            onError(bundle.getString(SimCardSettingsFragment.KEY_ERROR_TEXT))
            viewModel.fetchSimCards()
        }
        fragmentManager.setFragmentResultListener(AddSimCardSettingsFragment.RESULT_ADD_SIM_CARD, viewLifecycleOwner) { _, _ ->
            onSuccess(getString(R.string.sim_card_added))
            viewModel.fetchSimCards()
        }

        viewModel.simCards
            .onEach { onSimCards(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.navigation
            .onEach { navigate(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSimCards(resource: Resource<List<SimCardItem>>) {
        // The progress bar shows only while Loading. An Error leaves the current list in place and
        // only shows a snackbar.
        binding.progressBar.isVisible = resource is Resource.Loading
        when (resource) {
            is Resource.Success -> {
                // Null data counts as an empty list, which clears the rows and shows the
                // empty-list text.
                val simCards = resource.data.orEmpty()
                adapter.itemsList = simCards
                binding.tvEmptyList.isVisible = simCards.isEmpty()
            }
            is Resource.Error -> onError(resource.message)
            else -> {}
        }
    }

    private fun navigate(navigation: HomeViewModel.Navigation) {
        when (navigation) {
            HomeViewModel.Navigation.AddSimCard -> {
                // The SIM cards listed here are the ones already added, so the sheet offers only
                // the others.
                val usedSimCards = UsedSimCards(adapter.itemsList.map { it.simCardId }.toSet())
                // Ids are gathered into a set, so a duplicate id counts only once. The sheet
                // receives the ids exactly as they were last shown in the adapter.
                mainNavController.navigate(MainFragmentDirections.actionMainToAddSimCard(usedSimCards))
            }
            HomeViewModel.Navigation.NoAvailableSimCards -> {
                mainNavController.navigate(MainFragmentDirections.actionMainToNoSimCardsDialog())
            }
            is HomeViewModel.Navigation.SimCardSettings -> {
                // Settings open for the id the view model was given, which came from the tapped
                // item.
                mainNavController.navigate(MainFragmentDirections.actionMainToSimCardSettings(navigation.simCardId))
            }
        }
    }

    private fun onSuccess(message: String) {
        // Same snackbar setup as onError, but with the success style and a message that is always
        // present.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asSuccess()
            .show()
    }

    /**
     * A null message falls back to the generic server error text.
     */
    private fun onError(message: String?) {
        Snackbar.make(binding.root, message ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }
}
