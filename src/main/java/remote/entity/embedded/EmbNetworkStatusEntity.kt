/*
 * Gson-mapped network status payload; any missing JSON key becomes null.
 */
package remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbNetworkStatusEntity(
    val ip: String?,
    val status: Int?,
    val type: Int?,
    @SerializedName("error_code") val errorCode: Int?
)
