/*
 * Battery record where installDateFormat alone is optional, defaulting to an empty string.
 */
package com.welnelor.domain.model.cloud

data class CldBatteryInformation(
    val rackId: String,
    val serialNumber: String,
    val installDate: Double,
    val installDateFormat: String = "",
)
