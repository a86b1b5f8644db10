package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Clears isLoading, then asks the screen to reconnect to the EMS.
 */
suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.reconnectToEmsIntent() {
    reduce {
        state.copy(isLoading = false)
    }
    postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
}
