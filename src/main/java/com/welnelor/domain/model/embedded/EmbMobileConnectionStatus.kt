package com.welnelor.domain.model.embedded

/**
 * 모바일 연결 상태 (클라우드 / 네트워크)
 */
data class EmbMobileConnectionStatus(
    val isCloudConnected: Boolean,
    val isNetworkConnected: Boolean,
)
