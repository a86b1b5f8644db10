package com.welnelor.mypage.account_settings.wifi.util

import com.welnelor.device_connect.wifi.configuration.FoxWifiConfiguration
import com.welnelor.device_connect.wifi.configuration.WifiConfiguration
import javax.inject.Inject

/**
 * Access point of a GEN3 gateway. Its name and password are derived from the serial number the
 * same way as FoxWifiConfiguration does.
 */
class Gen3WifiConfiguration @Inject constructor() : WifiConfiguration by FoxWifiConfiguration()
