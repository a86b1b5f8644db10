package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

/**
 * The new name of the preset named in the path.
 */
data class PresetNameChangeRequest(
    @SerializedName("name")
    val presetName: String
)
