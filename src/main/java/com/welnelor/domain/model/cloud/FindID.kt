package com.welnelor.domain.model.cloud

/**
 * The user id found for an e-mail address; empty when the server returned none.
 */
data class FindID(
    val userId: String
)
