/*
 * Binds one withdrawal to a list row: the amount and time text, an optional comment line, and a
 * status badge. The comment shows only for an Error status with a non-empty reason. Otherwise it
 * is hidden on every bind, so a recycled row never keeps an earlier error. The badge's text
 * colour, background tint and label come from one helper per status.
 */
package com.fensalix.app.features.main.withdrawals

import android.view.View
import android.widget.TextView
import com.fensalix.app.R
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder
import com.fensalix.app.databinding.ItemWithdrawalBinding
import com.fensalix.app.utils.getColor
import com.fensalix.app.utils.getColorStateList
import com.fensalix.domain.models.WithdrawalStatus

class WithdrawalViewHolder(view: View) : SingleTypeViewHolder<WithdrawalInfoUi>(view) {
    private val binding = ItemWithdrawalBinding.bind(view)

    override fun bind(item: WithdrawalInfoUi) {
        binding.tvAmount.text = item.amount
        binding.tvDate.text = item.time

        // Reading the reason needs the Error subtype. A status with an empty reason, such as
        // Error(""), hides the comment rather than leaving a blank line.
        if (item.status is WithdrawalStatus.Error) {
            val errorStatus = item.status
            binding.tvComment.text = errorStatus.reason
            binding.tvComment.visibility = if (errorStatus.reason.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            binding.tvComment.visibility = View.GONE
        }

        // Covers Processing, Success, Error and Pending. Error is matched by type because it
        // carries a reason; the others are compared as single objects.
        when (item.status) {
            WithdrawalStatus.Processing -> setStatusProcessing(binding.tvStatus)
            WithdrawalStatus.Success -> setStatusSuccess(binding.tvStatus)
            is WithdrawalStatus.Error -> setStatusError(binding.tvStatus)
            WithdrawalStatus.Pending -> setStatusPending(binding.tvStatus)
        }
    }

    /**
     * Processing and Pending share black text on the neutral tint and differ only in label.
     */
    private fun setStatusProcessing(tvStatus: TextView) {
        tvStatus.setTextColor(tvStatus.getColor(R.color.black))
        tvStatus.backgroundTintList = tvStatus.getColorStateList(R.color.neutral)
        tvStatus.setText(R.string.processing)
    }

    private fun setStatusPending(tvStatus: TextView) {
        tvStatus.setTextColor(tvStatus.getColor(R.color.black))
        tvStatus.backgroundTintList = tvStatus.getColorStateList(R.color.neutral)
        tvStatus.setText(R.string.pending)
    }


    /**
     * Success and Error use white text, on the success and error tints respectively.
     */
    private fun setStatusSuccess(tvStatus: TextView) {
        tvStatus.setTextColor(tvStatus.getColor(R.color.white))
        tvStatus.backgroundTintList = tvStatus.getColorStateList(R.color.success)
        tvStatus.setText(R.string.done)
    }

    private fun setStatusError(tvStatus: TextView) {
        tvStatus.setTextColor(tvStatus.getColor(R.color.white))
        tvStatus.backgroundTintList = tvStatus.getColorStateList(R.color.error)
        tvStatus.setText(R.string.error)
    }
}
