/*
 * Contract for turning a device serial number into a Wi-Fi SSID string and a password string.
 */
package com.welnelor.device_connect.wifi.configuration

interface WifiConfiguration {
    fun getSSID(serialNumber: String): String
    fun getPassword(serialNumber: String): String
}
