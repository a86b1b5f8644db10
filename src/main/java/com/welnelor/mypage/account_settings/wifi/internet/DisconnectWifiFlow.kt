/*
 * Reacts to a Wi-Fi drop: while the view model's isConnecting flag is set, it clears the flag,
 * marks the state disconnected and shows a dialog; in every case it re-checks the connection
 * state.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles the disconnect Wi-Fi workflow.
 */
internal class DisconnectWifiFlow(private val model: WifiInternetConnectionViewModel) {
    suspend fun run(intent: SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>) {
        if (!model.isConnecting) {
            model.checkConnectionState()
            return
        }
        // The flag is cleared first, so a repeated disconnect report only re-checks the connection
        // and does not show the dialog again.
        model.isConnecting = false
        intent.reduce(DisconnectedReducer)
        intent.postSideEffect(WifiConnectionSideEffect.ShowWifiDisconnectDialog)
        model.checkConnectionState()
    }
}
