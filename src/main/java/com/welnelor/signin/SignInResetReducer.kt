/*
 * Reducer that sets isLoading to false; other state fields keep their values.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SignInResetReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isLoading = false)
}
