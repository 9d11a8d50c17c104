package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * value is "income" or "outcome" where the operation counts as one.
 */
data class OperationData(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
)
