/*
 * Enumerates terms documents, each carrying a fixed human-readable title string.
 */
package com.welnelor.domain.constants

enum class TermsType(val title: String) {
    Service("Terms of Service"),
    Region("Transfer Cross-Borders-Outside Of Australia"),
    Privacy("Privacy Policy")
}
