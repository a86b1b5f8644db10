/*
 * Gson maps a JSON firmware reply onto the fields of this class.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * Fields with no annotation use their property names as JSON keys, and any key missing from the
 * reply leaves its field null.
 */
data class FirmwareLatestResponse(
    val bms: String?,
    val ems: String?,
    @SerializedName("ems_fw_size")
    val emsFirmwareSize: Long?,
    val pcs: String?,
    val gem: String?,
    val hub: String?,
    val updatable: Boolean?,
    @SerializedName("error_code")
    val errorCode: Long?
)
