/*
 * Holds one decoded report response, with @SerialName mapping snake_case JSON keys to camelCase
 * properties. Seven groups each have a co2 list, a data list and a single kwh total; colecTime is
 * a list of strings, socData has no co2 or kwh partner, and thirdParty is a single string.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing. List elements are nullable too, so a null entry inside an array is kept
 * rather than rejecting the whole list.
 */
@Serializable
data class UserReportResult(
    @SerialName("btc_co2")
    val btcCo2: List<Double?>? = null,
    @SerialName("btc_data")
    val btcData: List<Double?>? = null,
    @SerialName("btc_kwh")
    val btcKwh: Double? = null,
    @SerialName("btd_co2")
    val btdCo2: List<Double?>? = null,
    @SerialName("btd_data")
    val btdData: List<Double?>? = null,
    @SerialName("btd_kwh")
    val btdKwh: Double? = null,
    @SerialName("colec_time")
    val colecTime: List<String?>? = null,
    @SerialName("con_co2")
    val conCo2: List<Double?>? = null,
    @SerialName("con_data")
    val conData: List<Double?>? = null,
    @SerialName("con_kwh")
    val conKwh: Double? = null,
    @SerialName("core_co2")
    val coreCo2: List<Double?>? = null,
    @SerialName("core_data")
    val coreData: List<Double?>? = null,
    @SerialName("core_kwh")
    val coreKwh: Double? = null,
    @SerialName("demand_co2")
    val demandCo2: List<Double?>? = null,
    @SerialName("demand_data")
    val demandData: List<Double?>? = null,
    @SerialName("demand_kwh")
    val demandKwh: Double? = null,
    @SerialName("feedin_co2")
    val feedinCo2: List<Double?>? = null,
    @SerialName("feedin_data")
    val feedinData: List<Double?>? = null,
    @SerialName("feedin_kwh")
    val feedinKwh: Double? = null,
    @SerialName("gen_co2")
    val genCo2: List<Double?>? = null,
    @SerialName("gen_data")
    val genData: List<Double?>? = null,
    @SerialName("gen_kwh")
    val genKwh: Double? = null,
    @SerialName("soc_data")
    val socData: List<Double?>? = null,
    @SerialName("third_party")
    val thirdParty: String? = null
)
