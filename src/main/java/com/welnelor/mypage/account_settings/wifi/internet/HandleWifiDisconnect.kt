/*
 * Handles a Wi-Fi disconnect in an Orbit intent: it lowers isLoading in state, clears the view
 * model flag, then posts the dialog side effect.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HandleWifiDisconnect(
    private val viewModel: WifiInternetConnectionViewModel
) {
    suspend operator fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.invoke() {
        reduce(SetDisconnectedState)
        // Cleared so that a later ShowConnectionSuccessIfConnecting posts no success dialog.
        viewModel.isConnecting = false
        postSideEffect(WifiConnectionSideEffect.ShowWifiDisconnectDialog)
    }
}
