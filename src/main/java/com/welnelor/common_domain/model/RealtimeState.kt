/*
 * Bundles data, error and connection stage; each defaults to null.
 */
package com.welnelor.common_domain.model

data class RealtimeState<T>(
    val data: T? = null,
    val error: Throwable? = null,
    val connectionState: ConnectionState? = null
)
