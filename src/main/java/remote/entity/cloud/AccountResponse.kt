/*
 * Gson fills userId from the user_id key; absent keys stay null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class AccountResponse (
    @SerializedName("user_id")
    val userId: String? = null,
    val email: String? = null
)
