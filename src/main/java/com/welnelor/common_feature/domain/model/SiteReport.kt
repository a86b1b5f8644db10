/*
 * Holds a site's energy report, pairing each measure's list of values with a single kWh total.
 */
package com.welnelor.common_feature.domain.model

data class SiteReport(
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
    val socData: List<Double>,
    val isThirdParty: Boolean
)
