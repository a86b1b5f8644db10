/*
 * Device pairing methods, USB cable or wireless, each with a title, help text and an integer code.
 * The two parse overloads convert between an entry and its code.
 */
package com.welnelor.domain.constants

enum class NetworkConnectionType(val title: String, val description: String, val code: Int) {
    USB(
        title = "USB Cable",
        description = "If you select USB Cable, you do not need to scan the QR Code to recognize the device.\n\nPlease refer to the photo below for the device connection location.",
        code = 0
    ),
    WIRELESS(
        title = "Wireless Pairing",
        description = "If you choose Wireless Paring, you can set up your system in a Code-less environment. Please stay close to the system so that paring is not interrupted.\n\nPlease refer to the picture below and scan the QR Code to connect to Wi-Fi.\n\nIf the QR Code is not attached or the QR Code is difficult to scan, please enter the S/N in Manual.",
        code = 1
    );

    companion object {
        fun parse(
            type: NetworkConnectionType
        ): Int {
            // This when is exhaustive over both entries, so adding an entry fails to compile until
            // it gets a branch here. The numbers repeat each entry's code field.
            return when (type) {
                USB -> 0
                WIRELESS -> 1
            }
        }

        fun parse(
            code: Int
        ): NetworkConnectionType {
            // Only 0 yields USB; every other code, such as 2 or -1, yields WIRELESS.
            return if (code == 0) USB else WIRELESS
        }
    }
}
