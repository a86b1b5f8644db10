/*
 * Holds the general installation details as one immutable value, with every field defaulted so an
 * empty instance can be built before any data is loaded.
 */
package com.welnelor.mypage.installation_settings

import com.welnelor.domain.constants.NetworkStatus

/**
 * Network statuses start as NotAvailable and cellularDataPlan as null, so missing data stays
 * distinguishable from real values.
 */
data class GeneralState(
    val homeID: String = "",
    val moduleSerialNo: String = "",
    val pvCapacity: Double = 0.0,
    val batteryCount: Int = 0,
    val installationDate: String = "",
    val serialNumberRegistrationDate: String = "",
    val ethernetNetworkStatus: NetworkStatus = NetworkStatus.NotAvailable,
    val wifiNetworkStatus: NetworkStatus = NetworkStatus.NotAvailable,
    val cellularNetworkStatus: NetworkStatus = NetworkStatus.NotAvailable,
    val cellularDataPlan: Pair<String, String>? = null,
    val cellularModemId: String = "",
    val cellularSimId: String = "",
)
