package com.welnelor.domain.model.embedded

/**
 * 최신 버전 정보와 업데이트 가능 여부
 */
data class EmbLatestVersion(
    val emsVersion: String,
    val pcsVersion: String,
    val bmsVersion: String,
    val hubVersion: String,
    val gemVersion: String,
    val updatable: Boolean,
)
