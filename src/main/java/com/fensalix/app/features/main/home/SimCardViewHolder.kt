/*
 * Binds one SimCardItem to a row view. It fills in the slot, network and limit text, then sets the
 * active switch without firing a callback. After that it forwards switch toggles and settings taps
 * to the listener. The active label is redrawn on every bind and on every toggle, so its text and
 * colour follow the switch.
 */
package com.fensalix.app.features.main.home

import android.content.Context
import android.view.View

import com.fensalix.app.R
import com.fensalix.app.base.adapters.holders.SingleTypeViewHolder
import com.fensalix.app.databinding.ItemSimcardBinding

class SimCardViewHolder(
    view: View,
    private val simCardItemListener: SimCardItemListener
): SingleTypeViewHolder<SimCardItem>(view) {

    private val binding: ItemSimcardBinding = ItemSimcardBinding.bind(view)
    private val context: Context = view.context

    override fun bind(item: SimCardItem) {
        with(binding) {
            // The item's slot is zero-based, so slotId 0 is shown as 1.
            textNumber.text = context.getString(R.string.sim_info, (item.slotId + 1).toString(), item.networkName)
            // The order of the arguments matters: with a limit of 100 and 30 sent today, the
            // string gets 100 first and 30 second.
            textLimit.text = context.getString(R.string.n_slash_m, item.dailySmsLimit, item.todayDailyVolume)
            tvNetwork.text = item.networkName
            // The previous item's listener is dropped first, so applying this state reports nothing.
            switchState.setOnCheckedChangeListener(null)
            switchState.isChecked = item.isActive
            switchActiveState(item.isActive)
            // The listener is given the item captured at bind time, whose isActive still holds the
            // bound value; the new checked state only reaches the label.
            switchState.setOnCheckedChangeListener { _, isChecked ->
                simCardItemListener.onActiveChecked(item)
                switchActiveState(isChecked)
            }
            ivSettings.setOnClickListener {
                simCardItemListener.onSettingsClicked(item)
            }
        }
    }

    /**
     * Both bind and the switch listener call this, so the label shows active text and colour for
     * true and secondary text and colour for false.
     */
    private fun switchActiveState(isActive: Boolean) = with (binding) {
        if (isActive) {
            tvActive.text = context.getString(R.string.active)
            tvActive.setTextColor(context.getColor(R.color.color_active_sim_card))
        } else {
            tvActive.text = context.getString(R.string.inactive)
            tvActive.setTextColor(context.getColor(R.color.text_secondary))
        }
    }

}
