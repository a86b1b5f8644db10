package remote.entity.cloud

/**
 * Reply to the account deletion; userId may be absent.
 */
data class DeleteUserAccountResponse(
    val userId: String? = null
)
