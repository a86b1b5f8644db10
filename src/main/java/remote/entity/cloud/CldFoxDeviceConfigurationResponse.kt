/*
 * Holds a Fox device's configuration as Gson parses it: time-of-use start and end dates, weekday
 * and weekend section lists with their counts, and an energy policy.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class CldFoxDeviceConfigurationResponse(
    val thirdPartyInverterExist: Int?,
    @SerializedName("tou_end_date")
    val touEndDate: String?,
    @SerializedName("tou_start_date")
    val touStartDate: String?,
    @SerializedName("tou_weekday_count")
    val touWeekdayCount: Int?,
    @SerializedName("tou_weekday_section")
    val touWeekdaySection: List<TouFoxSectionResponse>?,
    @SerializedName("tou_weekend_count")
    val touWeekendCount: Int?,
    @SerializedName("tou_weekend_section")
    val touWeekendSection: List<TouFoxSectionResponse>?,

    @SerializedName("energy_policy")
    val energyPolicy: String?
)
