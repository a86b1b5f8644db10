/*
 * Pairs optional metadata with an untyped payload, and both default to null.
 */
package com.welnelor.domain.remote

data class EmbResponse(
    val meta: Meta? = null,
    val payload: Any? = null
)
