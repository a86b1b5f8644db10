package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

/**
 * The new name of the schedule named in the path.
 */
data class ScheduleNameChangeRequest(
    @SerializedName("name")
    val scheduleName: String
)
