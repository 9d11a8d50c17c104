/*
 * Shows text items in a bottom sheet RecyclerView with a progress bar, and tapping an item passes
 * it to onClick and closes the sheet. Callers push items through submitList, which also hides the
 * progress bar. They may toggle loading at any time, even before the view exists.
 */
package com.fensalix.app.features.simcard.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypeAdapter
import com.fensalix.app.base.adapters.SingleTypeDiffUtilCallback
import com.fensalix.app.databinding.BottomSheetRvBinding
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty

class SimpleListBottomSheet<T : SimpleTextItem>(private val onClick: (T) -> Unit)
    : BottomSheetDialogFragment() {

    private val binding by FragmentViewBindingProperty(BottomSheetRvBinding::class.java)

    /**
     * Remembered so that a loading state set before the view exists is applied in onViewCreated.
     */
    private var isLoading = false

    /**
     * Lazy, so the adapter is built on first use by either submitList or onViewCreated.
     */
    private val adapter: SingleTypeAdapter<T, SimpleTextItemViewHolder<T>> by lazy {
        SingleTypeAdapter(
            {
                SimpleTextItemViewHolder(inflate(R.layout.simple_text_item, false))
            },
            { item, _ ->
                onClick(item)
                dismiss()
            },
            { oldList, newList ->
                SingleTypeDiffUtilCallback<T>(oldList, newList)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_rv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapter
        }
        isLoading(isLoading)
    }

    fun submitList(list: List<T>) {
        adapter.itemsList = list
        isLoading(false)
    }

    /**
     * Stores the flag first. If the binding cannot be reached, the exception goes to Crashlytics
     * and the log instead of crashing, and the stored flag is applied later.
     */
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        try {
            binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }
}
