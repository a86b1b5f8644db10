package com.welnelor.domain.model.embedded

import com.welnelor.domain.constants.type.NetworkType

/**
 * 네트워크 상태 정보
 */
data class EmbNetworkStatus(
    val isConnect: Boolean,
    val connectionType: NetworkType,
    val ipAddress: String,
)
