/*
 * Pairs each regional terms set with its version string.
 */
package com.welnelor.core.util

enum class TermsVersion(val version: String) {
    AuTerms("20231127-AU"),
    NzTerms("20231201-NZ"),
    EuTerms("20210827-EU")
}
