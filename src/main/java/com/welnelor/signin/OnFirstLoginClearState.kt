package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer applied after a first sign-in saves user information; it only clears isLoading.
 */
object OnFirstLoginClearState : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState =
        context.state.copy(isLoading = false)
}
