package com.welnelor.domain.model.embedded

/**
 * 모바일 인터넷 상태 (LAN / Wi-Fi / 셀룰러)
 */
data class EmbMobileInternet(
    val isLanExist: Boolean,
    val isLanInternetConnected: Boolean,
    val lanAddress: String,
    val isWifiExist: Boolean,
    val isWifiInternetConnected: Boolean,
    val isCellularExist: Boolean,
    val isCellularInternetConnected: Boolean,
    val cellularAddress: String,
)
