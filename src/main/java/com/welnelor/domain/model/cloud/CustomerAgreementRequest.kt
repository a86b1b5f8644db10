/*
 * Carries a site's signed agreement with its terms versions; termsType defaults to SITE.
 */
package com.welnelor.domain.model.cloud

data class CustomerAgreementRequest(
    val siteId: String,
    val isComplete: Boolean,
    val termsType: String = "SITE",
    val terms: List<AgreementTermsVersion>,
    val signature: String
)
