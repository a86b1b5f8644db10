/*
 * Holds one storm event that Gson reads from JSON, with each property bound to its SerializedName
 * key.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key leaves null.
 */
data class StormCoverEvent(
    @SerializedName("eventId") val eventId: String?,
    @SerializedName("eventStartDt") val eventStartDt: Double?,
    @SerializedName("eventStartDtUtc") val eventStartDtUtc: Double?,
    @SerializedName("eventEndDt") val eventEndDt: Double?,
    @SerializedName("eventEndDtUtc") val eventEndDtUtc: Double?,
    @SerializedName("eventType") val eventType: String?,
    @SerializedName("stormNotiFlag") val stormNotiFlag: Int?
)
