package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clears the Wi-Fi list and the selected Wi-Fi.
 */
internal object EmptyWifiListReducer : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    /**
     * The selection is cleared with the list so no index points into an empty list.
     */
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(
        selectedWifiIndex = null,
        wifiAPList = emptyList()
    )
}
