/*
 * Pairs a nullable status with an AccountResponse; both default to null, so FindAccountResponse()
 * is valid.
 */
package remote.entity.cloud

data class FindAccountResponse(
    val status: String? = null,
    val result: AccountResponse? = null
)
