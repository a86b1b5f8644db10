/*
 * Gson fills the hub fields from JSON, and the generator flag is an Int, not a Boolean.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class HubInformation(
    @SerializedName("hub_generator_flag")
    val hubGeneratorFlag: Int?,

    @SerializedName("hub_id")
    val hubId: String?
)
