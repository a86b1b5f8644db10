/*
 * Immutable snapshot of the agreements screen, holding a loading flag, the required and optional
 * terms, and the consent choices kept alongside them.
 */
package com.welnelor.mypage.account_settings.security_service

import com.welnelor.domain.model.cloud.Terms

/**
 * Every default is empty or false, so a fresh state holds no terms and no consent given.
 */
data class AgreementsState(
    val isLoading: Boolean = false,
    val requiredTerms: List<Terms> = emptyList(),
    val optionalTerms: List<Terms> = emptyList(),
    val agreedOptionalTerms: List<Boolean> = emptyList(),
    val agreementOfIndividual: Boolean = false,
    val agreementOfDirectMarketing: Boolean = false
)
