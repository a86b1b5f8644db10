/*
 * Gson parses nested ap_info into WifiApListInfo, alongside ap_total and error_code.
 */
package remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class WifiApResponse(
    @SerializedName("ap_info") val apInfo: WifiApListInfo?,
    @SerializedName("ap_total") val apTotal: Int?,
    @SerializedName("error_code") val errorCode: Int?
)
