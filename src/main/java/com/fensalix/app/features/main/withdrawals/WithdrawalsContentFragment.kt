/*
 * Shows the withdrawals list. Once the view exists, a paging adapter is attached to the recycler
 * view and the view model's withdraw flow is collected: Success data is submitted to the adapter,
 * and errors appear as a short snackbar. Empty and Loading states leave the screen unchanged.
 * Collection runs in the view lifecycle scope, so it starts in onViewCreated and stops when the
 * view is destroyed.
 */
package com.fensalix.app.features.main.withdrawals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypePagingAdapter
import com.fensalix.app.databinding.FragmentWithdrawalsContentBinding
import com.fensalix.app.features.main.BaseMenuFragment
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.VerticalSpaceItemDecoration
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawalsContentFragment : BaseMenuFragment() {
    private val binding by FragmentViewBindingProperty(FragmentWithdrawalsContentBinding::class.java)
    private val viewModel by viewModel<WithdrawViewModel>()

    /**
     * Built lazily on first use and kept for the fragment's lifetime, so a recreated view
     * reattaches this same adapter.
     */
    private val adapter by lazy {
        SingleTypePagingAdapter<WithdrawalInfoUi, WithdrawalViewHolder>({
            WithdrawalViewHolder(
                view = inflate(R.layout.item_withdrawal, false)
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_withdrawals_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewSimCard.adapter = adapter
        // Item spacing comes from the margin_medium dimension, converted to pixels.
        binding.recyclerViewSimCard.addItemDecoration(
            VerticalSpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.margin_medium)
            )
        )
        observe()
    }

    private fun observe() {
        // Emissions are handled in order, and a Success carrying null data submits nothing.
        viewModel.withdraw.onEach {
            when (it) {
                is Resource.Empty -> Unit
                is Resource.Error -> onError(it.message)
                is Resource.Loading -> Unit
                is Resource.Success -> it.data?.let {
                    adapter.submitData(it)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onError(e: String?) {
        // A null message falls back to the generic server error text, and the lambda given to
        // asVikingSnackbar dismisses the snackbar it receives.
        Snackbar.make(binding.root, e ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }
}
