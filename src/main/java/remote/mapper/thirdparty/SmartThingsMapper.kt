/*
 * Turns SmartThings cloud responses into a label, an online flag and lists of locations and rooms.
 * Each function stands alone and keeps no state.
 */
package remote.mapper.thirdparty

import com.welnelor.domain.model.thirdparty.SmartThingsLocation
import com.welnelor.domain.model.thirdparty.SmartThingsRoom
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsDeviceInfoResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsHealthResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsLocationResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsRoomResponse

/**
 * Maps SmartThings responses to domain values. Missing text becomes "" and missing lists empty.
 */
object SmartThingsMapper {
    /**
     * The device's name is its label.
     */
    fun toSmartThingsDeviceInfo(response: CldThirdPartySmartThingsDeviceInfoResponse): String =
        response.label.orEmpty()

    /**
     * Only the state "ONLINE" counts as healthy.
     */
    fun toSmartThingsHealth(response: CldThirdPartySmartThingsHealthResponse): Boolean =
        response.state == "ONLINE"

    /**
     * A null items list gives an empty list. Entries keep their order, and a null id or name
     * becomes "" instead of dropping the entry, so several locations may share an empty id.
     */
    fun toLocations(response: CldThirdPartySmartThingsLocationResponse): List<SmartThingsLocation> =
        response.items?.map {
            SmartThingsLocation(locationId = it.locationId.orEmpty(), locationName = it.name.orEmpty())
        }.orEmpty()

    /**
     * Follows the same rules as toLocations, with roomId in place of locationId.
     */
    fun toRooms(response: CldThirdPartySmartThingsRoomResponse): List<SmartThingsRoom> =
        response.items?.map {
            SmartThingsRoom(roomId = it.roomId.orEmpty(), roomName = it.name.orEmpty())
        }.orEmpty()
}
