/*
 * Three one-off events for the Wi-Fi setting flow, none of them carrying data.
 */
package com.welnelor.mypage.account_settings.wifi.setting

sealed interface WifiSettingSideEffect {
    object OpenWifiSettings : WifiSettingSideEffect
    object ConnectionSuccess : WifiSettingSideEffect
    object ConnectionFailure : WifiSettingSideEffect
}
