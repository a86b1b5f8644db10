/*
 * Result of a password reset, reduced to a single success flag.
 */
package com.welnelor.domain.model.cloud

data class ResetPassword(
    val success: Boolean
)
