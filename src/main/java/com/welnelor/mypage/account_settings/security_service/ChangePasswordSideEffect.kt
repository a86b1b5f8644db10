/*
 * One-shot outcome of a password change, which is either success or failure with no payload.
 */
package com.welnelor.mypage.account_settings.security_service

sealed class ChangePasswordSideEffect {
    object OnSuccessChangePassword : ChangePasswordSideEffect()
    object OnFailChangePassword : ChangePasswordSideEffect()
}
