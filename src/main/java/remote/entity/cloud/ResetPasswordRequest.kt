/*
 * Without SerializedName, Gson writes the keys as userId and email.
 */
package remote.entity.cloud

data class ResetPasswordRequest(
    val userId: String,
    val email: String
)
