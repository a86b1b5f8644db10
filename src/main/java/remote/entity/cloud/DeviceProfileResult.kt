/*
 * Maps a device profile from a cloud JSON response with Gson. Each property is bound to its
 * snake_case JSON key through SerializedName, so renaming a Kotlin property does not change
 * parsing. Some names differ from their keys, such as bat_cnt becoming batteryCnt.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a profile whose JSON lacks some keys can still be represented, and
 * readers must null-check each value.
 */
data class DeviceProfileResult(
    @SerializedName("address") val address: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("ems_ver") val emsVer: String?,
    @SerializedName("gateway_connection") val gatewayConnection: Int?,
    @SerializedName("install_dt") val installDt: String?,
    @SerializedName("installer_tel_num") val installerTelNum: String?,
    @SerializedName("installer_email") val installerEmail: String?,
    @SerializedName("installer_name") val installerName: String?,
    @SerializedName("installer_company") val installerCompany: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("product_model_nm") val productModelNm: String?,
    @SerializedName("pv_cap") val pvCap: Int?,
    @SerializedName("site_id") val siteId: Int?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("warranty_dt") val warrantyDt: String?,
    @SerializedName("bat_cnt") val batteryCnt: Int?,
    @SerializedName("fox_box_id") val foxBoxId: String?,
    @SerializedName("ems_type_cd") val emsTypeCode: String?
)
