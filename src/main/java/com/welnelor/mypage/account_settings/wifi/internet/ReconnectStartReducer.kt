package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only sets isLoading; every other state field is kept.
 */
object ReconnectStartReducer : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(isLoading = true)
    }
}
