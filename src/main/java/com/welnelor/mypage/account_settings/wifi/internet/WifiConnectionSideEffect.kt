/*
 * Events the Wi-Fi connection screen handles once: four dialog requests, two EMS outcomes, and an
 * error with a title and message. Because the class is sealed, a when over it can be exhaustive.
 */
package com.welnelor.mypage.account_settings.wifi.internet

sealed class WifiConnectionSideEffect {
    object ShowWifiPasswordInputDialog : WifiConnectionSideEffect()
    object ShowWifiDisconnectDialog : WifiConnectionSideEffect()
    object ShowWifiConnectionSuccessDialog : WifiConnectionSideEffect()
    object ShowWifiConnectionFailedDialog : WifiConnectionSideEffect()
    object ReconnectToEMS : WifiConnectionSideEffect()
    object FailToEMSCommunication : WifiConnectionSideEffect()
    /**
     * isTokenExpired defaults to false, so only callers reporting an expired token need to set it.
     */
    data class QErrorHandler(
        val title: String,
        val message: String,
        val isTokenExpired: Boolean = false
    ) : WifiConnectionSideEffect()
}
