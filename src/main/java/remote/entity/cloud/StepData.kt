/*
 * Holds a site's installation progress as main and sub step numbers, with status flags and an
 * optional nested SystemConfiguration, each bound by name to a JSON key.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so StepData() builds an empty record with the two
 * completion-related flags false and all else null.
 */
data class StepData(
    @SerializedName("siteID") val siteID: String? = null,
    @SerializedName("currentMainStep") val currentMainStep: Int? = null,
    @SerializedName("currentSubStep") val currentSubStep: Int? = null,
    @SerializedName("isConnectEMStoCloud") val isConnectEMStoCloud: Boolean? = null,
    @SerializedName("isOfflineInstall") val isOfflineInstall: Boolean? = false,
    @SerializedName("isInstallationDone") val isInstallationDone: Boolean? = false,
    @SerializedName("systemConfiguration") val systemConfiguration: SystemConfiguration? = null
)
