/*
 * Converts embedded-device Wi-Fi responses into domain models: the current connection status, and
 * a scanned access-point list ordered strongest first. A missing status falls back to
 * Disconnected, and a missing strength falls back to -101.
 */
package remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.WifiInfoResponse
import com.welnelor.domain.constants.WiFi.WifiLevel
import com.welnelor.domain.constants.WifiConnectionStatusType
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import remote.entity.embedded.WifiApResponse

object EmbWiFiMapper {

    private const val DEFAULT_WIFI_STRENGTH = -101

    fun toWiFiStatus(response: WifiInfoResponse): EmbWiFiStatus {
        return EmbWiFiStatus(
            ssid = response.apInfo?.ssid.orEmpty(),
            status = WifiConnectionStatusType.parse(
                response.status ?: WifiConnectionStatusType.Disconnected.code
            ),
            strength = response.apInfo?.strength ?: DEFAULT_WIFI_STRENGTH
        )
    }

    /**
     * The access-point fields are parallel arrays indexed by position, and apTotal sets the list
     * length. With apTotal 3, entries 0 to 2 are read from ssid, strength and secType. A secType
     * of 1 marks the network as locked.
     */
    fun toWiFiAPLists(response: WifiApResponse): List<WiFiAP> {
        val count = response.apTotal ?: 0
        val apInfo = response.apInfo

        if (count <= 0 || apInfo == null) return emptyList()

        return List(count) { i ->
            WiFiAP(
                ssid = apInfo.ssid?.get(i).orEmpty(),
                strength = WifiLevel.strengthToWifiLevel(
                    apInfo.strength?.getOrNull(i) ?: DEFAULT_WIFI_STRENGTH
                ),
                isLocked = (apInfo.secType?.get(i) ?: 0) == 1
            )
        }.sortedByDescending { it.strength.level }
    }
}
