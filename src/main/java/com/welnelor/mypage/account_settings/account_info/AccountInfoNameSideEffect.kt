/*
 * The only event for editing a name, carrying the name that was saved.
 */
package com.welnelor.mypage.account_settings.account_info

sealed class AccountInfoNameSideEffect {
    data class OnSuccessUpdateName(val savedName: String): AccountInfoNameSideEffect()
}
