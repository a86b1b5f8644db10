/*
 * Holds a report payload that Gson deserializes, with each @SerializedName mapping a snake_case
 * JSON key to a camelCase property. Every property is nullable, so a key missing from the JSON
 * leaves that property null rather than failing.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Seven prefixes (btc, btd, con, core, demand, feedin, gen) each get a _co2 list, a _data list and
 * a _kwh total, while soc_data has only a list. The _data lists allow null elements and the _co2
 * lists declare non-null Double, though Gson does not enforce that declaration. Nothing here ties
 * list lengths to colecTime.
 */
data class DeviceReportResult(
    @SerializedName("btc_co2")
    val btcCo2: List<Double>?,

    @SerializedName("btc_data")
    val btcData: List<Double?>?,

    @SerializedName("btc_kwh")
    val btcKwh: Double?,

    @SerializedName("btd_co2")
    val btdCo2: List<Double>?,

    @SerializedName("btd_data")
    val btdData: List<Double?>?,

    @SerializedName("btd_kwh")
    val btdKwh: Double?,

    @SerializedName("colec_time")
    val colecTime: List<String>?,

    @SerializedName("con_co2")
    val conCo2: List<Double>?,

    @SerializedName("con_data")
    val conData: List<Double?>?,

    @SerializedName("con_kwh")
    val conKwh: Double?,

    @SerializedName("core_co2")
    val coreCo2: List<Double>?,

    @SerializedName("core_data")
    val coreData: List<Double?>?,

    @SerializedName("core_kwh")
    val coreKwh: Double?,

    @SerializedName("demand_co2")
    val demandCo2: List<Double>?,

    @SerializedName("demand_data")
    val demandData: List<Double?>?,

    @SerializedName("demand_kwh")
    val demandKwh: Double?,

    @SerializedName("feedin_co2")
    val feedinCo2: List<Double>?,

    @SerializedName("feedin_data")
    val feedinData: List<Double?>?,

    @SerializedName("feedin_kwh")
    val feedinKwh: Double?,

    @SerializedName("gen_co2")
    val genCo2: List<Double>?,

    @SerializedName("gen_data")
    val genData: List<Double?>?,

    @SerializedName("gen_kwh")
    val genKwh: Double?,

    @SerializedName("soc_data")
    val socData: List<Double?>?,

    @SerializedName("third_party")
    val thirdParty: String?
)
