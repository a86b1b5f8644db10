/*
 * Reducer for a failed sign-in; it only sets isLoading to false.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SignInFailReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isLoading = false)
}
