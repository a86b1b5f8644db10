/*
 * Reducer that marks sign-in as in progress by setting isLoading to true.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SignInStartReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isLoading = true)
}
