package com.welnelor.domain.model.cloud

/**
 * The id and password typed on the sign-in screen; sent as the login request body.
 */
data class SignInAccount(
    val id: String,
    val password: String
)
