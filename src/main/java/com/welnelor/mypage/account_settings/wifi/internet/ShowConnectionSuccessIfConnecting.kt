/*
 * Marks the connection Connected in state, and shows a success dialog only when the view model's
 * isConnecting flag shows it started the attempt.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ShowConnectionSuccessIfConnecting(
    private val viewModel: WifiInternetConnectionViewModel
) {
    suspend operator fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.invoke() {
        reduce(SetWifiStatusConnected)
        if (viewModel.isConnecting) {
            // Cleared before posting, so repeated calls show the dialog only once.
            viewModel.isConnecting = false
            postSideEffect(WifiConnectionSideEffect.ShowWifiConnectionSuccessDialog)
        }
    }
}
