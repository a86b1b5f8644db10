/*
 * Carries a single battery flag, false unless a value is given.
 */
package com.welnelor.domain.model.cloud

data class AcBatteryConfiguration(
    val batteryImportOnlyFlag: Boolean = false
)
