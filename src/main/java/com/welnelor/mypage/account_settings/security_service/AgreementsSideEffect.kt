/*
 * One-shot result of an agreements update, carrying the individual-usage and direct-marketing
 * consent values as booleans.
 */
package com.welnelor.mypage.account_settings.security_service

sealed class AgreementsSideEffect {
    data class OnSuccessUpdateAgreements(
        val checkedIndividualUsage: Boolean,
        val checkedDirectMarketing: Boolean
    ): AgreementsSideEffect()
}
