/*
 * Immutable energy report pairing series with kWh totals for each flow, such as generation,
 * consumption, feed-in and battery charge and discharge; unlike the other series, socData entries
 * may be null.
 */
package com.welnelor.domain.model.cloud

data class DeviceReport(
    val batteryChargeData: List<Double>,

    val batteryChargeKwh: Double,

    val batteryDischargeData: List<Double>,

    val batteryDischargeKwh: Double,

    val collectionTime: List<String>,

    val consumptionData: List<Double>,

    val consumptionKwh: Double,

    val coreData: List<Double>,

    val coreKwh: Double,

    val demandData: List<Double>,

    val demandKwh: Double,

    val feedInData: List<Double>,

    val feedInKwh: Double,

    val generationData: List<Double>,

    val generationKwh: Double,

    val socData: List<Double?>,
    val isThirdParty: Boolean,
)
