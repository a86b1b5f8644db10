/*
 * Events for the telephone-edit screen: a rejected number, or a successful save with its values.
 */
package com.welnelor.mypage.account_settings.account_info

sealed class AccountInfoTelephoneSideEffect {
    object InvalidTelephoneNumber : AccountInfoTelephoneSideEffect()
    data class OnSuccessUpdateTelephone(
        val savedCountryCode: String,
        val savedTelephone: String
    ) : AccountInfoTelephoneSideEffect()
}
