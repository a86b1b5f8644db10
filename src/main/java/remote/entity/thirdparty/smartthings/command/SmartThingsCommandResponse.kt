package remote.entity.thirdparty.smartthings.command

import com.google.gson.annotations.SerializedName

/**
 * Data class for SmartThings command response
 */
data class SmartThingsCommandResponse(
    @SerializedName("results")
    val results: List<SmartThingsCommandResult>?
)
