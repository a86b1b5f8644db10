/*
 * Describes one Wi-Fi access point by its SSID, signal level and whether it is locked.
 */
package com.welnelor.domain.model.embedded

import com.welnelor.domain.constants.WiFi.WifiLevel

data class WiFiAP(
    val ssid: String,
    val strength: WifiLevel,
    val isLocked: Boolean,
)
