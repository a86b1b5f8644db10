/*
 * Defines the one-off event that the termination flow emits after an account is terminated.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

sealed class TerminationSideEffect {
    object OnSuccessTerminateAccount: TerminationSideEffect()
}
