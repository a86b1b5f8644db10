/*
 * Wi-Fi connection body whose ssid and password are both non-nullable.
 */
package remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class WifiConnectionRequest(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("password") val password: String
)
