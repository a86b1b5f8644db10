/*
 * Describes a generic response with a nullable numeric status and code, nullable text fields and
 * untyped data, all defaulting to null.
 */
package com.welnelor.domain.remote

data class Response(
    val status: Number? = null,
    val code: Number? = null,
    val path: String? = null,
    val message: String? = null,
    val error: String? = null,
    val trace: String? = null,
    val data: Any? = null,
)
