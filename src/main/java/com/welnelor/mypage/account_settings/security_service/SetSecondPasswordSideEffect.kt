/*
 * Closed set of data-free singleton events, so a when over this type can be exhaustive without an
 * else branch.
 */
package com.welnelor.mypage.account_settings.security_service

sealed class SetSecondPasswordSideEffect {

    object InvalidInputPassword : SetSecondPasswordSideEffect()

    object OnSuccessSetSecondPassword : SetSecondPasswordSideEffect()

    object OnFailSetSecondPassword : SetSecondPasswordSideEffect()
}
