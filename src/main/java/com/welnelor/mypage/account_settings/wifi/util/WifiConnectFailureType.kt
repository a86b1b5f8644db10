package com.welnelor.mypage.account_settings.wifi.util

/**
 * Why EmbWifiConnectionUtil.connect could not join the device's access point.
 */
enum class WifiConnectFailureType {
    /** The phone's Wi-Fi is switched off. */
    WifiDisabled,

    /** The device type has no access point configuration (GEN2). */
    NotSupported,

    /** No access point name can be derived from the device id. */
    InvalidDeviceId,

    /** The access point was not found or refused the connection in time. */
    Unavailable,
}
