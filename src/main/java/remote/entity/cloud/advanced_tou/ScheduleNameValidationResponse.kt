/*
 * Result of validating a schedule name: the field that was checked, whether it passed, and a
 * message.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class ScheduleNameValidationResponse(
    @SerializedName("fieldName")
    val fieldName: String,
    @SerializedName("validationResult")
    val validationResult: Boolean,
    @SerializedName("message")
    val message: String,
)
