/*
 * Maps a numeric network code to a connection type with a text label. parseCode truncates toward
 * zero first, so 1.9 gives WIFI, and anything outside 0 to 2 gives DISCONNECTED.
 */
package com.welnelor.common_feature.domain.constants

/**
 * RealtimeNetworkType
 */

enum class RealtimeNetworkType(val typeName: String) {
    WIFI("Wi-Fi"),
    ETHERNET("Ethernet"),
    CELLULAR("Cellular"),
    DISCONNECTED("Offline"),
    ;

    companion object {
        fun parseCode(code: Double): RealtimeNetworkType {
            return when (code.toInt()) {
                0 -> ETHERNET
                1 -> WIFI
                2 -> CELLULAR
                else -> DISCONNECTED
            }
        }
    }
}
