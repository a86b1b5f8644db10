package com.welnelor.mypage.account_settings.wifi.internet

/**
 * Callback triggered to re-check the current Wi-Fi connection status.
 */
internal class CheckConnectionCallback(
    private val model: WifiInternetConnectionViewModel
) : () -> Unit {
    /**
     * Lets the re-check be passed where a plain () -> Unit is expected.
     */
    override fun invoke() {
        model.checkConnectionState()
    }
}
