/*
 * Gson maps the response's event list, integer status and activation flag, each nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class StormCoverAlertsResponse(
    @SerializedName("stormCoverEvent")
    val stormCoverEvent: List<StormCoverEvent>?,
    @SerializedName("stormCoverStatus")
    val stormCoverStatus: Int?,
    @SerializedName("stormCoverActivated")
    val stormCoverActivated: Boolean?
)
