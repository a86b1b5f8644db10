/*
 * Holds an access token with its expiry time as text, both defaulting to empty strings.
 */
package com.welnelor.domain.model.embedded

data class EmbToken(
    val accessToken: String = "",
    val expiredAt: String = ""
)
