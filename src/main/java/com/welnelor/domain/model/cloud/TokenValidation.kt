/*
 * Immutable wrapper around a single Boolean, isValidUsers.
 */
package com.welnelor.domain.model.cloud

data class TokenValidation(
    val isValidUsers: Boolean
)
