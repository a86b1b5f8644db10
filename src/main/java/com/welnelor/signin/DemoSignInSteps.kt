/*
 * Enters local demo mode, awaits the initial device fetch using a config-refresh callback, stops
 * realtime updates, then reports sign-in complete.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SignInViewModel.demoSignInSteps(
    syntax: SimpleSyntax<SignInState, SignInSideEffect>
) {
    homeManager.setLocalDemo(true)
    homeManager.fetchAwaitInitialDevice(CommonConfigUpdater(this))
    realtimeRepository.stop()
    syntax.postSideEffect(SignInSideEffect.SignInComplete)
}
