/*
 * Gson model of a SIM card summary: its id, active flag, daily SMS limit and today's sent volume.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class SimCardShortData(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("daily_sms_limit")
    val dailySmsLimit: Int,
    @SerializedName("today_daily_volume")
    val todayDailyVolume: Int
)
