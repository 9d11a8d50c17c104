/*
 * Gson model that wraps a MetaInfoData object found under the JSON "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.MetaInfoData

data class MetaInfoResponse(
    @SerializedName("data")
    val data: MetaInfoData
)
