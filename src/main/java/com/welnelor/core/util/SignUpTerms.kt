/*
 * Each sign-up term carries the title string held in webTitle.
 */
package com.welnelor.core.util

enum class SignUpTerms(val webTitle: String) {
    TermsOfService("TermsOfUse"),
    CrossBorders("TransferCrossBorders"),
    PrivacyPolicy("PrivacyPolicy"),
    IndividualUsage("IndividualUsage"),
    DirectMarketing("DirectMarketing"),
}
