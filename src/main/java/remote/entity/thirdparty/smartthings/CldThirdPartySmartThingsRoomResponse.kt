/*
 * Wraps a nullable list of RoomItem entries, which Gson reads from the JSON key "items".
 */
package remote.entity.thirdparty.smartthings

import com.google.gson.annotations.SerializedName

data class CldThirdPartySmartThingsRoomResponse(
    @SerializedName("items")
    val items: List<RoomItem>?
)
