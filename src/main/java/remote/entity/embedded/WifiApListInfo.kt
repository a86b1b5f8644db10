/*
 * Access point scan fields arrive as separate lists, one per JSON key.
 */
package remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class WifiApListInfo(
    @SerializedName("sec_type") val secType: List<Int>?,
    val ssid: List<String>?,
    val strength: List<Int>?,
    val type: List<Int>?
)
