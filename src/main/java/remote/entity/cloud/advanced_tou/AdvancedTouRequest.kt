/*
 * Gson request body that pairs a default operation string with the list of dated schedules to
 * send.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class AdvancedTouRequest(
    @SerializedName("defaultOperation")
    val defaultOperation: String,
    @SerializedName("schedules")
    val schedules: List<ScheduleRequest>
)
