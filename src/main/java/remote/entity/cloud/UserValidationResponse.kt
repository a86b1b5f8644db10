/*
 * Wraps a user validation result and a status string, each read from its same-named JSON key.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class UserValidationResponse(
    @SerializedName("result") val result: UserValidationResult?,
    @SerializedName("status") val status: String?,
)
