/*
 * Immutable agreement-screen state: the required and optional terms on offer, plus the sets agreed
 * so far, all empty by default.
 */
package com.welnelor.signup.agreement

import com.welnelor.domain.model.cloud.Terms

data class SignUpAgreementState(
    val loading: Boolean = false,
    val requiredTerms: List<Terms> = emptyList(),
    val optionalTerms: List<Terms> = emptyList(),
    val agreedRequiredTerms: Set<Terms> = emptySet(),
    val agreedOptionalTerms: Set<Terms> = emptySet(),
    )
