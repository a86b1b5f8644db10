/*
 * Holds one section entry that Gson reads from JSON.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * action is an Int here, while TouSectionResponse reads it as a String.
 */
data class TouFoxSectionResponse (
    @SerializedName("action") val action: Int?,
    @SerializedName("inverterReference") val inverterReference: String?,
    @SerializedName("tariff") val tariff: String?,
    @SerializedName("time") val time: String?
)
