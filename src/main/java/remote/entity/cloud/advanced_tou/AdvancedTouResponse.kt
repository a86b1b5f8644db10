/*
 * Gson response that mirrors the request and adds an id. Every field is nullable because Gson
 * leaves keys missing from the JSON as null.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class AdvancedTouResponse (
    @SerializedName("defaultOperation")
    val defaultOperation: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("schedules")
    val schedules: List<ScheduleResponse>?,
)
