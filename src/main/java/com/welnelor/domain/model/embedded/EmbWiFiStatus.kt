/*
 * Describes a Wi-Fi connection by status, SSID and integer signal strength; by default it is
 * disconnected with an empty SSID and strength 4.
 */
package com.welnelor.domain.model.embedded

import com.welnelor.domain.constants.WifiConnectionStatusType

data class EmbWiFiStatus(
    val status: WifiConnectionStatusType = WifiConnectionStatusType.Disconnected,
    val ssid: String = "",
    val strength: Int = 4,
)
