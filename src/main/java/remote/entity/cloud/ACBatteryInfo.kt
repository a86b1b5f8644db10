/*
 * Gson model of a battery record from the cloud API, with snake_case JSON keys mapped to Kotlin
 * names; all fields are nullable, so absent keys read as null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class ACBatteryInfo(
    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("total_rack_cnt")
    val totalRackCount: Int?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("installed_date")
    val installedDate: Double?,

    @SerializedName("serial_num")
    val serialNumber: String?,

    @SerializedName("model_nm")
    val modelName: String?,

    @SerializedName("capacity")
    val capacity: String?
)
