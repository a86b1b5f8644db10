/*
 * Maps one appliance record from a cloud JSON response onto camelCase properties, using Gson's
 * SerializedName to match the snake_case keys.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null, while
 * non-numeric values under the Long or Int keys make Gson fail.
 */
data class CldSmartThingsApplianceItem(
    @SerializedName("auth_token") val authToken: String?,
    @SerializedName("commands") val commands: String?,
    @SerializedName("create_dt") val createDt: Long?,
    @SerializedName("create_id") val createId: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("installed_app_id") val installedAppId: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("profile_cd") val profileCd: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("room_id") val roomId: String?,
    @SerializedName("row_number") val rowNumber: Int?,
    @SerializedName("site_id") val siteId: Int?,
    @SerializedName("update_dt") val updateDt: Long?,
    @SerializedName("update_id") val updateId: String?
)
