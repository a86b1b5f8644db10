package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

/**
 * The schedule name to check.
 */
data class ScheduleNameValidationRequest(
    @SerializedName("name")
    val scheduleName: String
)
