package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that sets isLoading to true; no other field changes.
 */
internal object SetEmsApiConnectedTrue : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(
            isLoading = true
        )
    }
}
