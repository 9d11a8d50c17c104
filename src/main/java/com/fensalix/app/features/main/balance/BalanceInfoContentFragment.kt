/*
 * Shows the daily balance list. When the view is created, it adds spacing to the recycler and
 * attaches a single paging adapter, then collects the view model's dailyBalance flow. Success
 * states pass their paging data to the adapter, and error states show a dismissible error
 * snackbar. Empty and loading states change nothing on screen.
 */
package com.fensalix.app.features.main.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentBalanceInfoContentBinding
import com.fensalix.app.features.main.BaseMenuFragment
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.VerticalSpaceItemDecoration
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceInfoContentFragment : BaseMenuFragment(){

    private val binding by FragmentViewBindingProperty(FragmentBalanceInfoContentBinding::class.java)

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached if the view is
     * recreated.
     */
    private val adapter: BalanceAdapter by lazy {
        BalanceAdapter()
    }

    private val viewModel: BalanceViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_balance_info_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spacing between rows is margin_medium converted to pixels.
        binding.recyclerViewSimCard.addItemDecoration(
            VerticalSpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.margin_medium
                )
            )
        )
        binding.recyclerViewSimCard.adapter = adapter

        observe()
    }

    private fun observe() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never touches a binding that no longer exists.
        viewModel.dailyBalance
            .onEach { state ->
                when(state) {
                    is Resource.Empty -> {

                    }
                    is Resource.Error -> {
                        onError(state.message)
                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        // A success state without data is ignored, and the list keeps whatever it
                        // showed before.
                        state.data?.let { adapter.submitData(it) }
                    }
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onError(e: String?) {
        // A null message falls back to the generic server error text, and the snackbar's action
        // only dismisses it.
        Snackbar
            .make(binding.root, e ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar {
                it.dismiss()
            }
            .asError()
            .show()
    }
}
