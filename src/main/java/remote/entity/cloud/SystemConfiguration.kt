/*
 * Carries five Boolean flags that Gson reads from the JSON keys given in SerializedName.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * An absent key gives null, not false.
 */
data class SystemConfiguration (
    @SerializedName("hasACSystem") val hasACSystem: Boolean?,
    @SerializedName("hasESS") val hasESS: Boolean?,
    @SerializedName("hasHub") val hasHub: Boolean?,
    @SerializedName("hasPV") val hasPV: Boolean?,
    @SerializedName("hasThirdParty") val hasThirdParty: Boolean?
)
