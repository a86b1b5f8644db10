/*
 * Gson fills this from a JSON object whose keys each hold a nested object, one for each component,
 * so each component's status arrives as its own typed part.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * Every part is nullable, so callers must null-check a component before reading it.
 */
data class EmbMobileConnectionResponse(
    @SerializedName("cloud")
    val cloud: EmbCloud?,
    @SerializedName("ess")
    val ess: EmbEss?,
    @SerializedName("gateway")
    val gateway: EmbGateway?,
    @SerializedName("grid_meter")
    val gridMeter: EmbGridMeter?,
    @SerializedName("network")
    val network: EmbNetwork?,
    @SerializedName("pv_meter")
    val pvMeter: EmbPvMeter?
)
