/*
 * One-time events for editing an email: the address was rejected as invalid, or the email was
 * saved.
 */
package com.welnelor.mypage.account_settings.account_info

sealed class AccountInfoEmailSideEffect {
    object InvalidEmail : AccountInfoEmailSideEffect()
    data class OnSuccessUpdateEmail(val savedEmail: String) : AccountInfoEmailSideEffect()
}
