package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that sets isConnecting to true; no other field changes.
 */
private object SetEmsApiConnectedTrue : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(
            isConnecting = true
        )
    }
}
