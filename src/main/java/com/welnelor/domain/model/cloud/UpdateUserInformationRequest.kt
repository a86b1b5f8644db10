/*
 * Holds a user's account fields as one immutable value, with equality and copy generated by the
 * data class.
 */
package com.welnelor.domain.model.cloud

/**
 * Only directMarketing, email, localMpnNo, mpnNo and usageReport must be passed; every other field
 * defaults to null when omitted.
 */
data class UpdateUserInformationRequest(
    val authTypeCd: String? = null,
    val bldAreaCd: String? = null,
    val bldAreaVal: Double? = null,
    val createId: String? = null,
    val directMarketing: Boolean,
    val email: String,
    val localMpnNo: String,
    val lockFlag: String? = null,
    val mpnNo: String,
    val password: String? = null,
    val updateId: String? = null,
    val usageReport: Boolean,
    val userId: String? = null,
    val userNm: String? = null
)
