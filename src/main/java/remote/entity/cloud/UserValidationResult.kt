/*
 * Carries one user validation outcome read by Gson, with one nullable property per JSON key.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Only the snake_case key is_valid is renamed, to isValid.
 */
data class UserValidationResult(
    @SerializedName("id") val id: String?,
    @SerializedName("is_valid") val isValid: Boolean?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("isInstaller") val isInstaller: Boolean?,
)
