package com.welnelor.domain.model.cloud

/**
 * The id of the deleted user, as the server returned it (may be null).
 */
data class DeleteUserAccount(
    val userId: String?
)
