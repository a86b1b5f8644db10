/*
 * Lists the one-off outcomes the sign-in flow can send to its screen: failure kinds, device and
 * linking results, and completion. Most carry no data; LoginSuccess carries the access token, and
 * NeedSocialSignUp carries the social account that still has to be signed up.
 */
package com.welnelor.signin

import com.welnelor.domain.model.cloud.SocialAccount

sealed class SignInSideEffect {
    object AppleLoginPrivateEmail: SignInSideEffect()
    object EmptyField: SignInSideEffect()
    object SignInFail: SignInSideEffect()
    object SignInFail5Times: SignInSideEffect()
    object SignInServerError: SignInSideEffect()
    object SocialLoginEmailNotVerified: SignInSideEffect()

    object SignUpFailUnknown: SignInSideEffect()
    object AccountNotCustomer: SignInSideEffect()

    object AlreadyUse: SignInSideEffect()
    object AlreadyInLocal: SignInSideEffect()
    object DeviceNotExist: SignInSideEffect()
    object DeviceInfoError: SignInSideEffect()

    object SignInComplete: SignInSideEffect()
    object LinkComplete: SignInSideEffect()
    data class LoginSuccess(val accessToken: String): SignInSideEffect()
    data class NeedSocialSignUp(val account: SocialAccount): SignInSideEffect()
}
