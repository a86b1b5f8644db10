package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

private object ResetWifiConnectingState : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        // Ends an attempt by clearing isConnecting and the typed password; the status type is
        // unchanged.
        return context.state.copy(
            isConnecting = false,
            password = ""
        )
    }
}
