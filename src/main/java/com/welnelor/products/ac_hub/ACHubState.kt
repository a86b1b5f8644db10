/*
 * Screen state for the AC hub, holding defaults until hub data is reduced in.
 */
package com.welnelor.products.ac_hub

internal data class ACHubState(
    val batteryCount: Int = 0,
    val isGeneratorConnected: Boolean = false,
    val hubSerialNumber: String = "",
    val hubInstallDate: String = "",
)
