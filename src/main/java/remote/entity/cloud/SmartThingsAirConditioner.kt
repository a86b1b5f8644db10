/*
 * Gson fills both nullable fields from the JSON keys colec_dt and gen.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SmartThingsAirConditioner(
    @SerializedName("colec_dt")
    val colecDt: String?,
    @SerializedName("gen")
    val gen: Double?
)
