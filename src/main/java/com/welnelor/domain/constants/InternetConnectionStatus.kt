/*
 * Internet connectivity states, each holding a fixed user-facing message; Connecting carries the
 * message shown while the status check is in progress.
 */
package com.welnelor.domain.constants

enum class InternetConnectionStatus(val message: String) {
    BothConnected("Internet is connected"),
    PcsOnlyConnected("Internet is not connected (EMS)"),
    EmsOnlyConnected("Internet is connected (EMS)"),
    Disconnected("Internet is not connected"),
    Connecting("Checking status..."),
}
