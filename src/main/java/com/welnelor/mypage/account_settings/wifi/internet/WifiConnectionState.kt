/*
 * Immutable screen state that meets BaseState through the overridden isLoading; changes are made
 * by building a new instance, usually with the data class copy.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.core.base.BaseState
import com.welnelor.domain.constants.WifiConnectionStatusType
import com.welnelor.domain.model.embedded.WiFiAP

/**
 * Starts with no selected index, empty password, SSID and access-point list, and Connecting
 * status.
 */
data class WifiConnectionState(
    override val isLoading: Boolean = false,
    val selectedWifiIndex: Int? = null,
    val wifiPassword: String = "",
    val wifiSsid: String = "",
    val connectedWifiStrength: Int = 4,
    val wifiConnectionState: WifiConnectionStatusType = WifiConnectionStatusType.Connecting,
    val wifiAPList: List<WiFiAP> = emptyList()
) : BaseState
