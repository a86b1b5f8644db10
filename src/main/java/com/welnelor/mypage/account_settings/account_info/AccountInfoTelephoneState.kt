/*
 * Immutable telephone-form state: a loading flag, the chosen country code and the typed number.
 */
package com.welnelor.mypage.account_settings.account_info

data class AccountInfoTelephoneState(
    val isLoading: Boolean = false,
    val selectCountryCode: String = "",
    val inputTelephone: String = ""
)
