/*
 * Adapts the view model's connection-state check into a plain no-argument callback.
 */
package com.welnelor.mypage.account_settings.wifi.internet

class CheckConnectionStateAction(
    private val viewModel: WifiInternetConnectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.checkConnectionState()
    }
}
