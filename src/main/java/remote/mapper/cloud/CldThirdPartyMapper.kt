/*
 * Converts cloud SmartThings history and appliance responses into domain models. History arrives
 * as four nullable lists, one per device category, and each list holds nullable entries with a
 * collection date and a generation value. One method totals every generation value across the
 * lists, and another turns each entry into a report row. The appliance method maps each item and
 * keeps only device types that parse to something other than Unknown.
 */
package remote.mapper.cloud

import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.SmartThingDeviceReport

import remote.entity.cloud.CldSmartThingsApplianceResponse
import remote.entity.cloud.CldSmartThingsHistoryResponse

object CldThirdPartyMapper {

    /**
     * Null lists, null entries and null values all count as 0.0. For example, airConditioner [1.5,
     * null] and tV [2.0], with the other lists null, give 3.5.
     */
    fun toTodaySmartthingsConsumption(response: CldSmartThingsHistoryResponse) : CldSmartThingsTodayConsumption{
        return CldSmartThingsTodayConsumption(
            (response.airConditioner?.sumOf { it?.gen ?: 0.0 } ?: 0.0) +
            (response.heatPump?.sumOf { it?.gen ?: 0.0 } ?: 0.0) +
            (response.tV?.sumOf { it?.gen ?: 0.0 } ?: 0.0)+
            (response.smartPlug?.sumOf { it?.gen ?: 0.0 } ?: 0.0)
        )
    }

    /**
     * Null entries still become rows with an empty date and 0.0, so each list keeps the length it
     * has in the response. A null list gives an empty one.
     */
    fun toSmartThingsDeviceHistory(response: CldSmartThingsHistoryResponse): CldSmartThingsReport {
        return CldSmartThingsReport(
            tv = response.tV?.map { entry ->
                SmartThingDeviceReport(
                    collectionDate = entry?.colecDt ?: "", generation = entry?.gen ?: 0.0
                )
            } ?: emptyList(),

            smartPlug = response.smartPlug?.map { entry ->
                SmartThingDeviceReport(
                    collectionDate = entry?.colecDt ?: "", generation = entry?.gen ?: 0.0
                )
            } ?: emptyList(),

            airConditioner = response.airConditioner?.map { entry ->
                SmartThingDeviceReport(
                    collectionDate = entry?.colecDt ?: "", generation = entry?.gen ?: 0.0
                )
            } ?: emptyList(),

            heatPump = response.heatPump?.map { entry ->
                SmartThingDeviceReport(
                    collectionDate = entry?.colecDt ?: "", generation = entry?.gen ?: 0.0
                )
            } ?: emptyList()
        )
    }

    /**
     * Missing fields become empty strings before use. Items whose profile code parses to
     * SmartThingsDevice.Unknown are removed, so the result can be shorter than the response.
     */
    fun toHomeApplianceList (response: CldSmartThingsApplianceResponse) : List<CldSmartThingsHomeAppliance>{
        return response.map {item->
            CldSmartThingsHomeAppliance(
                deviceId = item.deviceId ?: "",
                deviceType = SmartThingsDevice.parse(item.profileCd ?: ""),
                authToken = item.authToken ?: "",
                locationId = item.locationId ?: "",
                roomId = item.roomId ?: ""
            )
        }.filter { !(it.deviceType ==SmartThingsDevice.Unknown) }
    }
}
