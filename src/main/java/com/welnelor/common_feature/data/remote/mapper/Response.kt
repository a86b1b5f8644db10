/*
 * Serializable envelope for API replies, with every field optional and null when absent.
 */
package com.welnelor.common_feature.data.remote.mapper

import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    val code: Int? = null, val data: T? = null,
    val path: String? = null,
    val status: String? = null,
    val timestamp: String? = null
)
