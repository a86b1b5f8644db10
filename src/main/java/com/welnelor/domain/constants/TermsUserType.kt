/*
 * Enumerates three user categories used with terms, with no attached data.
 */
package com.welnelor.domain.constants

enum class TermsUserType {
    USER,
    INSTALLER,
    SITE,
}
