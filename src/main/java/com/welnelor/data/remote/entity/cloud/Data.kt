/*
 * Wraps a payload of any type under a single data field for JSON mapping.
 */
package com.welnelor.data.remote.entity.cloud

data class Data<T> (
    val data: T
)
