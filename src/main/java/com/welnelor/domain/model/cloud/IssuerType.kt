/*
 * Enumerates issuer kinds, with UNDEFINED as a value alongside the three named providers.
 */
package com.welnelor.domain.model.cloud

enum class IssuerType {
    APPLE, FACEBOOK, GOOGLE, UNDEFINED
}
