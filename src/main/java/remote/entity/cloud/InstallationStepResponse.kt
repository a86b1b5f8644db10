/*
 * Gson reads a site ID and its step data as plain strings, and missing keys stay null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class InstallationStepResponse(
    @SerializedName("siteID")
    val siteID: String?,

    @SerializedName("stepData")
    val stepData: String?
)
