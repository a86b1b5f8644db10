/*
 * Carries two flags from a social authentication check: result and isIssuer.
 */
package com.welnelor.domain.model.cloud

data class SocialAuthCheck(
    val result: Boolean,
    val isIssuer: Boolean
)
