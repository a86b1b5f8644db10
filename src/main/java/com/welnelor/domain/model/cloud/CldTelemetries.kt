/*
 * Models a battery system's cloud telemetry snapshot: EMS version, battery pack details, site and
 * install data, PV capacity, and optional sections for attached devices.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.CldBatteryStatus

/**
 * Only the five battery fields from count through state are var, so they can change on an existing
 * instance.
 */
data class CldTelemetries(
    val emsVersion: String,
    val batteryDeviceId: String,
    var batteryCount: Int,
    var batteryPower: Double,
    var backupValue: Int,
    var batteryPercentage: Int,
    var batteryState: CldBatteryStatus,
    val batteryPackInformation: List<CldBatteryInformation>,
    val installDate: Double,
    val countryCode: String,
    val timeZoneId: String = "",
    val totalPvCapacity: Double,
    val operationMode: String? = null,
    val acCombinerInformation: CldACCombinerInformation? = null,
    val primaryDeviceInformation: PrimaryDeviceInformation? = null,
    val acHubInformation: CldACHubInformation? = null,
    val acCellularInformation: CldACCellularInformation? = null,
    val acNetworkInformation: CldNetworkInformation? = null
)
