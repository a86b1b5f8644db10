/*
 * Serial number plus registration and install dates stored as Doubles, defaulting to empty and
 * zero.
 */
package com.welnelor.domain.model.cloud

data class PrimaryDeviceInformation(
    val serialNumber: String = "",
    val serialNumberRegistrationDate: Double = 0.0,
    val installDate: Double = 0.0
)
