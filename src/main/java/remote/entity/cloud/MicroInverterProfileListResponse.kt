/*
 * Wraps the JSON "result" array of profiles, which is null if absent.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class MicroInverterProfileListResponse(
    @SerializedName("result")
    val result: List<MicroInverterProfileResponse>?,
)
