package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.constants.WifiConnectionStatusType
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets the status to Connected and clears isLoading in one copy, so the two never disagree.
 */
internal object SetWifiStatusConnected : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(
            isLoading = false,
            wifiConnectionState = WifiConnectionStatusType.Connected
        )
    }
}
