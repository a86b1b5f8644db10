/*
 * Builds an outgoing time-of-use request that reuses the section response type for its weekday and
 * weekend lists. All fields are non-null, and every JSON key stays camelCase.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class CldFoxTouModeRequest(
    val msgType: String,
    val energyPolicy: String,
    val touStartDate: String,
    val touEndDate: String,
    @SerializedName("touWeekdayCount")
    val touWeekdayCount: Int,
    @SerializedName("touWeekdaySection")
    val touWeekdaySection: List<TouFoxSectionResponse>,
    @SerializedName("touWeekendCount")
    val touWeekendCount: Int,
    @SerializedName("touWeekendSection")
    val touWeekendSection: List<TouFoxSectionResponse>,

)
