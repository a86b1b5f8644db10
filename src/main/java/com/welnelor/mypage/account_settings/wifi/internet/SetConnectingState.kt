package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.constants.WifiConnectionStatusType
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A null SSID is stored as an empty string. The status moves to Connecting and isLoading is
 * raised.
 */
internal class SetConnectingState(val wifiSsid: String?) : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(
            isLoading = true,
            wifiSsid = wifiSsid ?: "",
            wifiConnectionState = WifiConnectionStatusType.Connecting
        )
    }
}
