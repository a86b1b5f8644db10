/*
 * Holds generator-connection flag, serial number and install date, all defaulted.
 */
package com.welnelor.domain.model.cloud

data class CldACHubInformation(val isGeneratorConnected: Boolean = false, val serialNumber: String = "", val installDate: Double = 0.0)
