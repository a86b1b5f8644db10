/*
 * Holds the Gson-parsed "bms_sw_version" list, which is null when that key is absent.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class BmsVersionResponse(
    @SerializedName("bms_sw_version")
    val bmsSwVersion: List<String>?
)
