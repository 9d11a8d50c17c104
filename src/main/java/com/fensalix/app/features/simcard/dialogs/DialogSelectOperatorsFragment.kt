/*
 * Shows the destination country's networks as a checkable list, with the networks already chosen
 * pre-selected. In onCreate the list is built and given to the view model. The view then observes
 * the view model's state flow, and row toggles go back through viewModel.select. Apply passes the
 * selected items to onComplete and closes the dialog, while Cancel only closes it.
 */
package com.fensalix.app.features.simcard.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypeAdapter
import com.fensalix.app.databinding.FragmentDialogSelectOperatorsBinding
import com.fensalix.app.features.simcard.models.DestinationInfoUi
import com.fensalix.app.features.simcard.models.SimCardNetworkItem
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialogSelectOperatorsFragment(
    private val destination: DestinationInfoUi,
    private val onComplete: (List<SimCardNetworkItem>) -> Unit
) : DialogFragment() {

    private val binding by FragmentViewBindingProperty(FragmentDialogSelectOperatorsBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FensaLix_DialogOverlay)

        // A network starts out selected when its id matches one in destination.chosenNetworks:
        // with networks A, B and C and chosen [B], only B is selected.
        val networksWithSelected = destination.countryItem.simCardNetworks
            .map { simCardNetwork ->
                simCardNetwork.copy(
                    isSelected = destination.chosenNetworks.any { selectedNetwork ->
                        selectedNetwork.id == simCardNetwork.id
                    }
                )
            }
        // This runs on every onCreate, so each creation replaces the view model's list with this
        // freshly seeded one.
        viewModel.init(networksWithSelected)
    }

    private val viewModel: SelectSimCardNetworkViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_dialog_fragment)
        return inflater.inflate(R.layout.fragment_dialog_select_operators, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            buttonApply.setOnClickListener {
                // Reads the flow's value at the moment of the click, so it includes every toggle
                // made so far.
                val selectedNetworks = viewModel.simCardNetworks.value.filter { it.isSelected }
                onComplete(selectedNetworks)
                dismiss()
            }

            buttonCancel.setOnClickListener {
                dismiss()
            }
        }

        binding.rvNetworks.adapter = adapter

        // Collected in the view's lifecycle scope, so updates stop when the view is destroyed;
        // Apply stays disabled while nothing is selected.
        viewModel.simCardNetworks.onEach { simCardNetworks ->
            binding.buttonApply.isEnabled = simCardNetworks.any { it.isSelected }
            adapter.itemsList = simCardNetworks
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Created lazily on first use in onViewCreated, and every row it builds forwards its toggles
     * to viewModel.select.
     */
    private val adapter: SingleTypeAdapter<SimCardNetworkItem, SimCardNetworkViewHolder> by lazy {
        SingleTypeAdapter({
            SimCardNetworkViewHolder(inflate(R.layout.item_sim_card_network), object : SimCardNetworkSelectionListener {
                override fun onSelect(item: SimCardNetworkItem, isSelected: Boolean) {
                    viewModel.select(item, isSelected)
                }
            })
        })
    }
}
