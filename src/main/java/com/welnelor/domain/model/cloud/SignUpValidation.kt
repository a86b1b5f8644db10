/*
 * Wraps a single flag telling whether a sign-up check passed.
 */
package com.welnelor.domain.model.cloud

data class SignUpValidation(
    val isValid: Boolean
)
