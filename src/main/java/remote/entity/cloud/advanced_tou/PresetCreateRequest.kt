/*
 * Request body that names a preset by id and name, with operations optional.
 */
package remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationRequest

/**
 * The operations list defaults to null, and Gson leaves null fields out of the JSON by default, so
 * omitting it drops the key entirely.
 */
data class PresetCreateRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("operations")
    val operations: List<OperationRequest>? = null,
)
