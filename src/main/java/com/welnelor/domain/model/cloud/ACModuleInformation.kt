/*
 * Holds one module's serial numbers, registration date and power; only the module serial and power
 * may be null.
 */
package com.welnelor.domain.model.cloud

data class ACModuleInformation(
    val moduleSerialNumber: String?,
    val inverterSerialNumber: String = "",
    val serialNumberRegistrationDate: Double = 0.0,
    val modulePower: Double?
)
