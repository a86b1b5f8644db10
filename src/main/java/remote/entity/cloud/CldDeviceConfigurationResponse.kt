/*
 * Maps a device configuration reply: a time-of-use schedule with start and end dates and separate
 * weekday and weekend sections each paired with a count, plus energy policy, storm cover settings,
 * the consumption CT installed point and the ul3141 ESS mode.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * thirdPartyInverterExist has no SerializedName, so Gson matches it to the camelCase key as
 * written; nothing here checks that each count equals its section list's size.
 */
data class CldDeviceConfigurationResponse(
    val thirdPartyInverterExist: Int?,
    @SerializedName(value = "tou_end_date")
    val touEndDate: String?,
    @SerializedName(value = "tou_start_date")
    val touStartDate: String?,
    @SerializedName(value = "tou_weekday_count")
    val touWeekdayCount: Int?,
    @SerializedName(value = "tou_weekday_section")
    val touWeekdaySection: List<TouSectionResponse>?,
    @SerializedName(value = "tou_weekend_count")
    val touWeekendCount: Int?,
    @SerializedName(value = "tou_weekend_section")
    val touWeekendSection: List<TouSectionResponse>?,
    @SerializedName(value = "energy_policy")
    val energyPolicy: String?,
    @SerializedName(value = "storm_cover_flag")
    val stormCoverFlag: Int?,
    @SerializedName(value = "storm_cover_charge_type")
    val stormCoverChargeType: Int?,
    @SerializedName(value = "accb_consumption_ct_installed_point")
    val consumptionCtInstalledPoint: Int?,
    @SerializedName(value = "ul3141_ess_mode")
    val essMode: Int?
)
