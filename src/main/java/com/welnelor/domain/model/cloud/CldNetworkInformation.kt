/*
 * Per-link status for ethernet, Wi-Fi and cellular; each omitted argument defaults to
 * NotAvailable.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.NetworkStatus

data class CldNetworkInformation(
    val ethernetStatus: NetworkStatus = NetworkStatus.NotAvailable,
    val wifiStatus: NetworkStatus = NetworkStatus.NotAvailable,
    val cellularStatus: NetworkStatus = NetworkStatus.NotAvailable)
