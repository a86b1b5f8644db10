/*
 * Reducer that copies the current state with true as its first argument, opposite to the resets.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SignInStartLoadingReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(reduceContext: SimpleContext<SignInState>): SignInState {
        return reduceContext.state.copy(true)
    }
}
