/*
 * Wraps battery settings, defaulting to a configuration whose import-only flag is false.
 */
package com.welnelor.domain.model.cloud

data class AcConfiguration(
    val batteryConfig: AcBatteryConfiguration = AcBatteryConfiguration()
)
