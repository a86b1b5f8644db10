/*
 * Nullable response form of ScheduleRequest. Here the operations arrive as an
 * OperationListResponse instead of a plain list of requests.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationListResponse

data class ScheduleResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("operations")
    val operations: OperationListResponse?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?
)
