/*
 * Holds one monitoring snapshot read by Gson, with each snake_case JSON key mapped onto a
 * camelCase property. Every property is nullable, so a key missing from the JSON leaves that field
 * null.
 */
package com.welnelor.common_feature.data.remote.entity

import com.google.gson.annotations.SerializedName

data class MonitoringDataResponse(
    @SerializedName("bt_pw")
    val btPw: Double?,
    @SerializedName("bt_soc")
    val btSoc: Double?,
    @SerializedName("cons_pw")
    val consPw: Double?,
    @SerializedName("ems_opmode")
    val emsOpmode: String?,
    @SerializedName("ext_pv_pw")
    val extPvPw: Double?,
    @SerializedName("grid_fault")
    val gridFault: Boolean?,
    @SerializedName("grid_pw")
    val gridPw: Double?,
    @SerializedName("load_main_pw")
    val loadMainPw: Double?,
    @SerializedName("load_sub_pw")
    val loadSubPw: Double?,
    @SerializedName("pv_fault")
    val pvFault: Boolean?,
    @SerializedName("pv_pw")
    val pvPw: Double?,
    @SerializedName("storage_fault")
    val storageFault: Boolean?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("network_type")
    val networkType: Double?,
    @SerializedName("grid_status")
    val gridStatus: Boolean?,
    @SerializedName("generator_pw")
    val generatorPower: Double?
)
