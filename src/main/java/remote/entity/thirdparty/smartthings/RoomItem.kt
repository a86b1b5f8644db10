/*
 * Describes one room by its id, name and location id, with Gson keys fixed so renaming a property
 * keeps the JSON mapping.
 */
package remote.entity.thirdparty.smartthings

import com.google.gson.annotations.SerializedName

data class RoomItem(
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("roomId")
    val roomId: String?
)
