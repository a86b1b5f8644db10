/*
 * Gson fills this class with three version strings from a JSON reply.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * Each field reads its snake_case key, and a missing key leaves that field null.
 */
data class PcsVersionResponse(
    @SerializedName("pcs_hw_version")
    val pcsHwVersion: String?,
    @SerializedName("pcs_master_fw_version")
    val pcsMasterFwVersion: String?,
    @SerializedName("pcs_slave_fw_version")
    val pcsSlaveFwVersion: String?
)
