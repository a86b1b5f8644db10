/*
 * Internet connection options, each with a title, a description heading and a longer help text. In
 * every entry, the title and descriptionTitle strings are identical.
 */
package com.welnelor.domain.constants

enum class InternetConnectionType(
    val title: String,
    val descriptionTitle: String,
    val description: String
) {
    /**
     * The LAN help text states that LAN takes precedence when Wi-Fi or cellular is connected at
     * the same time.
     */
    LAN(
        "LAN Cable",
        "LAN Cable",
        "If you connect Wi-Fi and Cellular Modem/Dongle while the LAN cable is connected, the Internet connection over the LAN takes precedence."
    ),
    WIFI(
        "Wi-Fi",
        "Wi-Fi",
        "Connect to the Internet using a Wi-Fi dongle, complete the system installation, and connect."
    ),
    LTE(
        "Cellular",
        "Cellular",
        "If you want to use Cellular Modem/Dongle, please connect it to the internal USB port."
    );
}
