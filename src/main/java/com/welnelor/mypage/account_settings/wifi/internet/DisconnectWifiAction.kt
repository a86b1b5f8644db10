/*
 * Adapts the view model's Wi-Fi disconnect into a no-argument callback for the UI.
 */
package com.welnelor.mypage.account_settings.wifi.internet

class DisconnectWifiAction(
    private val viewModel: WifiInternetConnectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.disconnectWifi()
    }
}
