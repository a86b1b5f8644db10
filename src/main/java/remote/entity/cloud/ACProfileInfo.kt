/*
 * Gson-mapped profile record linking a device to site, module and combiner IDs, plus version, type
 * code and PV power.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the update timestamp is read as a String while the create timestamp
 * is read as a Double.
 */
data class ACProfileInfo(
    @SerializedName("combiner_id")
    val combinerId: String?,
    @SerializedName("update_id")
    val updateId: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("create_id")
    val createId: String?,
    @SerializedName("update_dt")
    val updateDate: String?,
    @SerializedName("site_id")
    val siteId: String?,
    @SerializedName("create_dt")
    val createDate: Double?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCd: String?,
    @SerializedName("module_id")
    val moduleId: String?,
    @SerializedName("pv_power")
    val pvPower: Double?,
)
