/*
 * Finishes an add-account step: when checkDeviceExist passes, user information is saved in link
 * mode and the initial device fetch is awaited, then loading stops and LinkComplete is posted;
 * otherwise loading stops and DeviceNotExist is posted.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun onAddAccountBlock(
    model: SignInViewModel,
    accessToken: String,
    syntax: SimpleSyntax<SignInState, SignInSideEffect>
) {
    if (model.checkDeviceExist()) {
        model.getAndSaveUserInformation(isLinkFlow = true, accessToken)

        // Both branches replace the stored token with model.savedToken before any state change.
        model.cldRepository.removeToken()
        model.cldRepository.saveToken(model.savedToken)

        model.homeManager.fetchAwaitInitialDevice()

        syntax.reduce(OnAddAccountClearState)

        syntax.postSideEffect(SignInSideEffect.LinkComplete)
    } else {
        model.cldRepository.removeToken()
        model.cldRepository.saveToken(model.savedToken)
        syntax.reduce(OnAddAccountResetState)

        syntax.postSideEffect(SignInSideEffect.DeviceNotExist)
    }
}
