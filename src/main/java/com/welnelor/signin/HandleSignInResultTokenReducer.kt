/*
 * Reducer that copies the current sign-in state with only the loading flag cleared, leaving
 * everything else unchanged.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object HandleSignInResultTokenReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState = context.state.copy(
        isLoading = false
    )
}
