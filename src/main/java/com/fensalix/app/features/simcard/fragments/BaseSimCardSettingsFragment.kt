/*
 * Base bottom-sheet fragment for SIM-card settings screens. Subclasses supply the view model and
 * the views, and this class wires the destination list, the add, edit and delete flows, and the
 * read-contacts switch. observe collects four view-model flows on the view lifecycle. Countries
 * fill the add-destination sheet, destinations fill the list and toggle the empty hint, navigation
 * events open the sheet or the operator dialog, and the current SIM fills the text field. User
 * actions call back into the view model, which answers through those same flows.
 */
package com.fensalix.app.features.simcard.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypeAdapter
import com.fensalix.app.base.adapters.SingleTypeDiffUtilCallback
import com.fensalix.app.features.simcard.bottomsheets.SimpleListBottomSheet
import com.fensalix.app.features.simcard.dialogs.DialogSelectOperatorsFragment
import com.fensalix.app.features.simcard.dialogs.simple.SimpleCommonDialogFragment
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogConfig
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogListener
import com.fensalix.app.features.simcard.fragments.holders.DestinationItemListener
import com.fensalix.app.features.simcard.fragments.holders.DestinationViewHolder
import com.fensalix.app.features.simcard.models.CountryItem
import com.fensalix.app.features.simcard.models.DestinationInfoUi
import com.fensalix.app.features.simcard.models.SimpleSimCardItem
import com.fensalix.app.utils.VerticalSpaceItemDecoration
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.isPermissionsGranted
import com.fensalix.app.utils.shouldShowPermissionRationale
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseSimCardSettingsFragment<VM: BaseSimCardViewModel> : BottomSheetDialogFragment() {

    /**
     * Supplied by the subclass. It must be ready by onViewCreated, because observe subscribes to
     * its flows there.
     */
    protected abstract val viewModel: VM


    /**
     * These view references are read from onViewCreated onward, so subclasses must resolve them
     * from an inflated view before then.
     */
    protected abstract val addDestinationBtn: MaterialButton
    protected abstract val sendToContactsSwitch: SwitchCompat
    protected abstract val recyclerViewDestinations: RecyclerView
    protected abstract val simCardEditText: EditText?
    protected abstract val tvDestinationsHint: TextView
    protected abstract val nestedScrollViewDests: NestedScrollView

    /**
     * Resolved only on first access; findNavController throws if the fragment is not yet in a
     * navigation host.
     */
    protected val navController: NavController by lazy { findNavController() }

    private var wasReadContactsDenied = false

    /**
     * One listener shared by every destination holder. Edit goes straight to the view model, which
     * answers with an EditDestination navigation event. Delete first asks for confirmation.
     */
    private val destinationItemListener = object : DestinationItemListener {
        override fun onEditClicked(destination: DestinationInfoUi) {
            viewModel.startEditDestination(destination)
        }

        override fun onDeleteClicked(destination: DestinationInfoUi) {
            showDeleteDestinationDialog(destination)
        }
    }

    /**
     * Built on first access in onViewCreated. Each holder inflates item_destination without
     * attaching it to the parent.
     */
    private val adapter by lazy {
        SingleTypeAdapter({
            DestinationViewHolder(inflate(R.layout.item_destination, false), destinationItemListener)
        }, diffUtilCallback = ::SingleTypeDiffUtilCallback)
    }

    /**
     * A single instance is reused. Both the countries flow and AddDestination navigation push
     * lists into it, and picking a country adds it through the view model.
     */
    private val addDestinationBottomSheet by lazy {
        SimpleListBottomSheet<CountryItem> {
            onDestinationSelect(it)
        }
    }

    /**
     * Used when the permission is denied and the rationale check returns true. It has only a close
     * button, and both callbacks do nothing.
     */
    private val permissionContactsNotGrantedDialog: SimpleCommonDialogFragment by lazy {
        SimpleCommonDialogFragment(
            SimpleDialogConfig(
                title = getString(R.string.permission_required),
                description = getString(R.string.access_to_contacts_permission),
                positiveButtonText = getString(R.string.close),
                negativeButtonText = null,
            ),
            object : SimpleDialogListener {
                override fun onPositiveClicked() {}
                override fun onNegativeClicked() {}
            },
        )
    }

    /**
     * Used when the permission is denied and the rationale check returns false. From here, only
     * the system settings can grant access.
     */
    private val permissionContactsViaSettingsDialog: SimpleCommonDialogFragment by lazy {
        SimpleCommonDialogFragment(
            SimpleDialogConfig(
                title = getString(R.string.permission_required),
                description = getString(R.string.access_to_contacts_permission),
                positiveButtonText = getString(R.string.close),
                negativeButtonText = getString(R.string.open_settings)
            ),
            object : SimpleDialogListener {

                override fun onPositiveClicked() {
                    // Gives the same switch reset as the rationale branch of the permission
                    // callback.
                    sendToContactsSwitch.isChecked = true
                }

                override fun onNegativeClicked() {
                    openSettings()
                }
            }
        )
    }

    /**
     * Registered as a field initializer so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires. A granted result does nothing further.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                if (shouldShowPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
                    permissionContactsNotGrantedDialog.show(parentFragmentManager, CONTACTS_NOT_GRANTED_TAG)
                    sendToContactsSwitch.isChecked = true
                } else {
                    permissionContactsViaSettingsDialog.show(parentFragmentManager, CONTACTS_VIA_SETTINGS_TAG)
                }

            }

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewDestinations.adapter = adapter
        recyclerViewDestinations.addItemDecoration(
            VerticalSpaceItemDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_medium)
            )
        )
        addDestinationBtn.setOnClickListener {
            viewModel.startAddDestination()
        }
        // Runs after the switch has already toggled. A request is made only while READ_CONTACTS is
        // missing; otherwise the click just changes the switch state.
        sendToContactsSwitch.setOnClickListener {
            if (!isPermissionsGranted(android.Manifest.permission.READ_CONTACTS)) {
                activityResultLauncher.launch(
                    android.Manifest.permission.READ_CONTACTS
                )
            }
        }
        // Called after the listeners are set, so views are interactive when the first emissions
        // arrive.
        observe()
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when returning from the settings screen. If access is still missing,
        // the switch is reset to checked each time.
        if (!isPermissionsGranted(android.Manifest.permission.READ_CONTACTS)) {
            sendToContactsSwitch.isChecked = true
        }
    }

    private fun observe() {
        // A Success with null data becomes an empty list. An Error clears the sheet's loading
        // state and shows a snackbar. Loading shows the spinner. Any other subtype is ignored.
        viewModel.countries.onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    val list = resource.data ?: emptyList()
                    addDestinationBottomSheet.submitList(list)
                }
                is Resource.Error -> {
                    addDestinationBottomSheet.isLoading(false)
                    onError(resource.message)
                }
                is Resource.Loading -> {
                    addDestinationBottomSheet.isLoading(true)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each collector is tied to the view lifecycle scope, so it stops when the view is
        // destroyed and restarts on the next onViewCreated.
        viewModel.destinations.onEach {
            onDestinationsChanged(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.baseNavigation.onEach {
            navigate(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.currentSimCard.onEach {
            onChangeSimCard(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * A null message falls back to the generic server error text. The snackbar's action only
     * dismisses it.
     */
    protected fun onError(msg: String?) {
        Snackbar.make(requireView(), msg ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }

    internal fun onDestinationSelect(item: CountryItem) {
        viewModel.addDestination(item)
    }

    /**
     * Only these two navigation types are handled here; any other type is ignored.
     */
    private fun navigate(navigation: BaseSimCardViewModel.BaseNavigation) {
        when (navigation) {
            is BaseSimCardViewModel.BaseNavigation.EditDestination -> {
                // The callback pairs the original destination with the operator selection, so the
                // view model knows which entry to replace.
                DialogSelectOperatorsFragment(navigation.destination) {
                    viewModel.updateDestination(navigation.destination, it)
                }.show(parentFragmentManager, SELECT_OPERATOR_TAG)
            }
            is BaseSimCardViewModel.BaseNavigation.AddDestination -> {
                addDestinationBottomSheet.submitList(navigation.countries)
                // Shown with childFragmentManager, while the dialogs use parentFragmentManager.
                addDestinationBottomSheet.show(childFragmentManager, ADD_DEST_FRAGMENT_TAG)
            }
            else -> {}
        }
    }

    /**
     * Opens the system details page for this app's package. FLAG_ACTIVITY_NEW_TASK replaces any
     * existing flags on the intent.
     */
    internal fun openSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireActivity().packageName),
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * A null SIM clears the field. Otherwise the text combines the slot id and the item text.
     * Layouts without this field skip both. Slot ids are zero-based but shown one-based, as on Home.
     */
    private fun onChangeSimCard(simCard: SimpleSimCardItem?) {
        simCard?.let {
            simCardEditText?.setText(getString(R.string.sim_info, (it.slotId + 1).toString(), it.text))
        } ?: kotlin.run {
            simCardEditText?.setText("")
        }
    }

    private fun onDestinationsChanged(destinations: List<DestinationInfoUi>) {
        // The hint and the scroll view are never visible together: an empty list shows only the
        // hint, and a non-empty list shows only the list.
        tvDestinationsHint.visibility = if (destinations.isEmpty()) View.VISIBLE else View.GONE
        nestedScrollViewDests.visibility = if (destinations.isEmpty()) View.GONE else View.VISIBLE
        // The adapter compares the new list against the old one using the diff callback given at
        // construction.
        adapter.itemsList = destinations
    }

    internal fun showDeleteDestinationDialog(destination: DestinationInfoUi) {
        // A new dialog is built each time, capturing this destination. Deletion happens only on
        // the positive button; cancel does nothing.
        SimpleCommonDialogFragment(
            config = SimpleDialogConfig(
                title = getString(R.string.remove_destination),
                description = getString(R.string.remove_destination_description),
                positiveButtonText = getString(R.string.remove),
                negativeButtonText = getString(R.string.cancel),
            ),
            listener = object : SimpleDialogListener {
                override fun onPositiveClicked() {
                    viewModel.deleteDestination(destination)
                }
                override fun onNegativeClicked() {}

            }
        ).show(parentFragmentManager, DELETE_DEST_FRAGMENT_TAG)
    }

    /**
     * Tags for the fragment managers, one for each kind of dialog or sheet shown.
     */
    companion object {
        private const val ADD_DEST_FRAGMENT_TAG = "ADD_DEST_FRAGMENT_TAG"
        private const val SELECT_OPERATOR_TAG = "SELECT_OPERATOR_TAG"
        private const val DELETE_DEST_FRAGMENT_TAG = "DELETE_DEST_FRAGMENT_TAG"
        private const val CONTACTS_NOT_GRANTED_TAG = "CONTACTS_NOT_GRANTED_TAG"
        private const val CONTACTS_VIA_SETTINGS_TAG = "CONTACTS_VIA_SETTINGS_TAG"
    }
}
