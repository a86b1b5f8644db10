/*
 * Completes a first sign-in: saves user information with isLinkFlow false, then clears isLoading
 * and posts SignInComplete, in that order.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun onFirstLoginBlock(
    model: SignInViewModel,
    accessToken: String,
    syntax: SimpleSyntax<SignInState, SignInSideEffect>
) {
    model.getAndSaveUserInformation(isLinkFlow = false, accessToken)
    syntax.reduce(OnFirstLoginClearState)

    syntax.postSideEffect(SignInSideEffect.SignInComplete)
}
