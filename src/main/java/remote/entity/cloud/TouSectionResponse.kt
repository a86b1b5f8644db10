/*
 * Holds one section entry that Gson reads from JSON, with all fields nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * action is a String here, while TouFoxSectionResponse reads it as an Int.
 */
data class TouSectionResponse (
    @SerializedName("action") val action: String?,
    @SerializedName("inverterReference") val inverterReference: String?,
    @SerializedName("tariff") val tariff: String?,
    @SerializedName("time") val time: String?
)
