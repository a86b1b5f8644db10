package remote.entity.thirdparty.smartthings

import com.google.gson.annotations.SerializedName
import remote.entity.thirdparty.smartthings.common.Components

/**
 * Represents the SmartThings device status response, holding the device's components.
 */
data class CldThirdPartySmartThingsStatusResponse(
    @SerializedName("components")
    val components: Components?
)
