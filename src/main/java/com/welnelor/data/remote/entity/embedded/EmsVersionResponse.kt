/*
 * Gson maps the four ems_* JSON keys into strings for build date, hardware model, hardware version
 * and software version.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * All four stay nullable text, and the build date is kept unparsed.
 */
data class EmsVersionResponse(
    @SerializedName("ems_build_date")
    val emsBuildDate: String?,
    @SerializedName("ems_hw_model")
    val emsHwModel: String?,
    @SerializedName("ems_hw_version")
    val emsHwVersion: String?,
    @SerializedName("ems_sw_version")
    val emsSwVersion: String?
)
