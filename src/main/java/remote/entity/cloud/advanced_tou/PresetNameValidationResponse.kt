package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

/**
 * result is "SUCCESS" when the name may be used.
 */
data class PresetNameValidationResponse(
    @SerializedName("result")
    val result: String? = null
)
