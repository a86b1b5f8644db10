package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Reports a social failure as the same SignInServerError side effect.
 */
internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.signInSocialError() {
    postSideEffect(SignInSideEffect.SignInServerError)
}
