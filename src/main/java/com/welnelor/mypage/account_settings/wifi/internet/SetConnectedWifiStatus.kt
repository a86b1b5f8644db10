/*
 * Reducer that clears the typed password and records the connected network's strength, preferring
 * the reported status over the scanned access point.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetConnectedWifiStatus(
    val connectedWifiStatus: EmbWiFiStatus?,
    val selectedWifi: WiFiAP
) : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        // A null status falls back to the selected access point's strength level.
        return context.state.copy(
            wifiPassword = "",
            connectedWifiStrength = connectedWifiStatus?.strength ?: selectedWifi.strength.level
        )
    }
}
