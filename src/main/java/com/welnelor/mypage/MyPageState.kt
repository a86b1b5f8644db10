/*
 * Immutable MyPage screen state in which the text fields other than localTelephoneCode default to
 * "-", the flags default to false and issuerType defaults to UNDEFINED.
 */
package com.welnelor.mypage

import com.welnelor.domain.model.cloud.IssuerType

data class MyPageState(
    val isLoading: Boolean = false,
    val homeId: String = "-",
    val appId: String = "-",
    val userName: String = "-",
    val userEmail: String = "-",
    val userTelephone: String = "-",
    val localTelephoneCode: String = "",
    val isAlarmMailReceive: Boolean = false,
    val isIndividualUsage: Boolean = false,
    val isDirectMarketing: Boolean = false,
    val issuerType: IssuerType = IssuerType.UNDEFINED,
)
