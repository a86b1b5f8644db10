/*
 * Request body for a time-of-use energy policy, with start and end dates and separate weekday and
 * weekend section lists, each paired with a count.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class CldTouModeRequest(
    val target: String?,
    val msgType: String,
    val energyPolicy: String,
    val touStartDate : String,
    val touEndDate : String,
    @SerializedName("touWeekdayCount")
    val touWeekdayCount: Int,
    @SerializedName("touWeekdaySection")
    val touWeekdaySection: List<TouSectionResponse>,
    @SerializedName("touWeekendCount")
    val touWeekendCount: Int,
    @SerializedName("touWeekendSection")
    val touWeekendSection: List<TouSectionResponse>
)
