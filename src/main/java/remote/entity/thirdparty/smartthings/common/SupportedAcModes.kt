/*
 * Gson fills a timestamp and a list of mode strings, either of which may be null.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class SupportedAcModes(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("value")
    val value: List<String>?
)
