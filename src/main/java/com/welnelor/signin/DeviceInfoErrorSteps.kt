package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts only the side effect, so the state, including the loading flag, stays unchanged.
 */
suspend fun SimpleSyntax<SignInState, SignInSideEffect>.deviceInfoError() {
    postSideEffect(SignInSideEffect.DeviceInfoError)
}
