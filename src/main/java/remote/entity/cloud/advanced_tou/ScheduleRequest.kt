/*
 * One schedule inside an AdvancedTouRequest: a name, its operations, and start and end dates sent
 * as strings. No date format is checked here.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationRequest

data class ScheduleRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("operations")
    val operations: List<OperationRequest>,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String
)
