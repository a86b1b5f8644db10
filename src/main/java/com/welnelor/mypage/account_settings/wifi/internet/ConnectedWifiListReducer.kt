package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.model.embedded.WiFiAP
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Updates the state with the scanned Wi-Fi list
 * and the connected network, if any.
 */
internal class ConnectedWifiListReducer(
    private val connectedId: String?,
    private val connectedWifiIndex: Int?,
    private val wifiList: List<WiFiAP>
) : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    /**
     * A null connected ID is stored as an empty string; a null index clears the selection.
     */
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(
        selectedWifiIndex = connectedWifiIndex,
        wifiSsid = connectedId.orEmpty(),
        wifiAPList = wifiList
    )
}
