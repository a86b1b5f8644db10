/*
 * Forwards each entered password string unchanged to the view model as a one-argument callback.
 */
package com.welnelor.mypage.account_settings.wifi.internet

class WifiPasswordSetter(
    private val viewModel: WifiInternetConnectionViewModel
) : (String) -> Unit {
    override fun invoke(password: String) {
        viewModel.setWifiPassword(password)
    }
}
