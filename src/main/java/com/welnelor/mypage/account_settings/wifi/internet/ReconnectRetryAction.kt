/*
 * Starts the connection flow over; zeroing the count first restores the full retry budget in
 * ReconnectFailureHandler.
 */
package com.welnelor.mypage.account_settings.wifi.internet

class ReconnectRetryAction(private val viewModel: WifiInternetConnectionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reconnectionCount = 0
        viewModel.initInternetConnection()
    }
}
