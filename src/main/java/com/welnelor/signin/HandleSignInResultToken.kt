/*
 * Routes a sign-in token to exactly one outcome, checked in order: blank access token, then
 * validInstallerByDecodingJwt, then checkDeviceExist.
 */
package com.welnelor.signin

import com.welnelor.domain.model.cloud.Token
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.handleSignInResultToken(
    token: Token,
    viewModel: SignInViewModel
) {
    if (token.accessToken.isBlank()) {
        reduce(BlankTokenReducer)
        viewModel.signInFail()
    } else if (viewModel.validInstallerByDecodingJwt(token.accessToken)) {
        // The token is saved before the device check, so it stays stored even when DeviceNotExist
        // follows.
        viewModel.localUseCase.saveTokenInLocal(token)
        if (viewModel.checkDeviceExist()) {
            // Success leaves the state untouched, while the other branches copy it with false.
            postSideEffect(SignInSideEffect.LoginSuccess(token.accessToken))
        } else {
            reduce { state.copy(false) }
            postSideEffect(SignInSideEffect.DeviceNotExist)
        }
    } else {
        reduce { state.copy(false) }
        postSideEffect(SignInSideEffect.AccountNotCustomer)
    }
}
