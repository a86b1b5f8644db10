package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ResetWifiConnectingState : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        // Ends an attempt by clearing isLoading and the typed password; the status type is
        // unchanged.
        return context.state.copy(
            isLoading = false,
            wifiPassword = ""
        )
    }
}
