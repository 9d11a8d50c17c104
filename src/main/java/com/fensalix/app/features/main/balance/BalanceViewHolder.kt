/*
 * Fills one balance row from a DailyBalanceInfo. The sum is turned into text and formatted with
 * amountInEuro, and the operation type name becomes the comment. The status label and its tint
 * follow the income or outcome category.
 */
package com.fensalix.app.features.main.balance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensalix.app.R
import com.fensalix.app.databinding.ItemBalanceBinding
import com.fensalix.app.utils.amountInEuro
import com.fensalix.app.utils.getColorStateList
import com.fensalix.domain.models.BalanceItemType
import com.fensalix.domain.models.DailyBalanceInfo

class BalanceViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is made once per holder, so each bind only assigns view values.
     */
    private val binding = ItemBalanceBinding.bind(view)

    fun bind(item: DailyBalanceInfo) {
        with(binding) {
            tvAmount.text = item.sum.toString().amountInEuro()
            tvComment.text = item.operationType.name

            // Any category other than Income or Outcome sets neither the text nor the tint on
            // tvStatus.
            when (item.operationTypeCategory.value) {
                BalanceItemType.Income -> {
                    tvStatus.setText(R.string.income)
                    tvStatus.backgroundTintList =
                        tvStatus.getColorStateList(R.color.success)
                }
                BalanceItemType.Outcome -> {
                    tvStatus.setText(R.string.outcome)
                    tvStatus.backgroundTintList =
                        tvStatus.getColorStateList(R.color.neutral_high)
                }
                else -> {}
            }
        }
    }
}
