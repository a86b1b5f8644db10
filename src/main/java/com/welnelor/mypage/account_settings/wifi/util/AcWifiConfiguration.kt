package com.welnelor.mypage.account_settings.wifi.util

import com.welnelor.device_connect.wifi.configuration.FoxWifiConfiguration
import com.welnelor.device_connect.wifi.configuration.WifiConfiguration
import javax.inject.Inject

/**
 * Access point of an AC system's gateway. Its name and password are derived from the serial
 * number the same way as FoxWifiConfiguration does.
 */
class AcWifiConfiguration @Inject constructor() : WifiConfiguration by FoxWifiConfiguration()
