/*
 * Sign-up payload joining essential site data with user details; the consent flags default to
 * false and stay mutable, unlike the other fields.
 */
package com.welnelor.domain.model.cloud

data class SignUpUser(
    /**
     * 회원가입시 사이트 등록에 필요한 Essential한 Data
     */
    val essentialInfo: SignUpEssentialInfoData,
    val userNm: String,
    val localMpnNo: String,
    val mpnNo: String,

    var usageReport: Boolean = false,
    var directMarketing: Boolean = false,
    val termsVer: String
)
