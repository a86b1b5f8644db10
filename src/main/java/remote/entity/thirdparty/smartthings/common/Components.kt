/*
 * Reads the "main" and "INDOOR" JSON components into the same Main type.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class Components(
    @SerializedName("main")
    val main: Main?,
    @SerializedName("INDOOR")
    val indoor: Main?
)
