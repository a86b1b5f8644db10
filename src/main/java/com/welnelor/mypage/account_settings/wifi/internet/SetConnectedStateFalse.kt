package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that lowers the state's isLoading flag; every other field keeps its value.
 */
internal object SetConnectedStateFalse : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>): WifiConnectionState {
        return context.state.copy(
            isLoading = false
        )
    }
}
