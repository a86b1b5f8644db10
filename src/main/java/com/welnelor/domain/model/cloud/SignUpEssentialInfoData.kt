package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.SignUpConstant

/**
 * 회원가입 및 사이트 등록에 필요한 공통 데이터 클래스
 */
data class SignUpEssentialInfoData(
    val siteId: String,
    val userId: String,
    val email: String,
    val pinCode: String,
    val password: String? = null,
    val authTypeCd: String = SignUpConstant.authTypeCode
)
