package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

/**
 * The preset name to check.
 */
data class PresetNameValidationRequest(
    @SerializedName("name")
    val presetName: String
)
