/*
 * Does the same state copy as ResetLoadingFlow, but inside an already running intent.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.resetLoadingState() {
    reduce { state.copy(false) }
}
