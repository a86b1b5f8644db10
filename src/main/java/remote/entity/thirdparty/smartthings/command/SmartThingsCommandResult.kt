package remote.entity.thirdparty.smartthings.command

import com.google.gson.annotations.SerializedName

/**
 * Data class for individual command results
 */
data class SmartThingsCommandResult(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?
)
