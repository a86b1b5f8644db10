/*
 * Derives a Wi-Fi network name and password from a device serial number, using only its final
 * seven characters. Both public methods share the suffix helper and return an empty string when
 * the serial is shorter than seven characters. The password is the lowercase hex SHA-256 digest of
 * that suffix plus a newline, with its last character removed, so it is 63 characters long.
 */
package com.welnelor.device_connect.wifi.configuration

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.inject.Inject

class FoxWifiConfiguration @Inject constructor() : WifiConfiguration {
    override fun getSSID(serialNumber: String): String {
        val last7Digits = getLast7DigitsOfSerialNum(serialNumber)
        return if (last7Digits.isNotBlank()) {
            "DIRECT-QHomeAP-$last7Digits"
        } else {
            ""
        }
    }

    override fun getPassword(serialNumber: String): String {
        val last7Digits = getLast7DigitsOfSerialNum(serialNumber)
        return if (last7Digits.isNotBlank()) {
            // The trailing newline is part of the hashed input, so removing it would change every
            // derived password.
            val modifiedString = last7Digits + "\n"
            modifiedString.sha256Checksum()
                .dropLast(1) // drop the last hex character of the digest
        } else {
            ""
        }
    }

    private fun getLast7DigitsOfSerialNum(serialNumber: String): String {
        return if (serialNumber.length >= 7) {
            // For the serial ABC1234567, this yields 1234567.
            serialNumber.substring(serialNumber.length - 7, serialNumber.length)
        } else {
            ""
        }
    }

    private fun String.sha256Checksum(): String {
        return toByteArray(StandardCharsets.UTF_8)
            .let { MessageDigest.getInstance("SHA-256").digest(it) }
            .joinToString("") { "%02x".format(it) }
    }
}
