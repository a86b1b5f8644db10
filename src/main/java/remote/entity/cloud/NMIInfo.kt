/*
 * Gson reads the single nmi_device_id key into a nullable string.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class NMIInfo(
    @SerializedName("nmi_device_id")
    val nmiDeviceID: String?
)
