/*
 * Maps dongle status codes to connection states, each entry keeping its numeric code.
 */
package com.welnelor.domain.constants

/**
 * It represents the operation status of Dongle to App.
 */
enum class WifiConnectionStatusType(val code: Int) {
    Connected(0),
    Connecting(1),
    Disconnected(2),
    CheckDongle(3),
    InvalidAuthorization(4),
    ;

    companion object {
        /**
         * Codes 0–4 map to their matching entries; any other code, such as -1 or 5, yields
         * Disconnected instead of failing.
         */
        fun parse(code: Int): WifiConnectionStatusType {
            return when (code) {
                0 -> Connected
                1 -> Connecting
                2 -> Disconnected
                3 -> CheckDongle
                4 -> InvalidAuthorization
                else -> Disconnected
            }
        }
    }
}
