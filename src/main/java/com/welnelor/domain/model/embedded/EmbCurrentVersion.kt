package com.welnelor.domain.model.embedded

/**
 * 현재 버전 정보
 * emsVersion 외 필드는 지정하지 않으면 빈 문자열("")
 */
data class EmbCurrentVersion(
    val emsVersion: String,
    val gemVersion: String = "",
    val pcsVersion: String = "",
    val bmsVersion: String = "",
    val hubVersion: String = "",
)
