/*
 * Immutable cloud connection snapshot; data class equality compares all four fields.
 */
package com.welnelor.domain.model.embedded

data class EmbCloudConnectStatus(
    val isConnected: Boolean,
    val time: String,
    val type: Long,
    val errorCode: Long
)
