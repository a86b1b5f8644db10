/*
 * Reducer that sets isLoading back to false, undoing SignInStartReducer's flag.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SignInStopLoadingReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isLoading = false)
}
