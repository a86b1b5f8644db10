/*
 * Orbit reducer that returns a copy of the current sign-in state with isLoading set to false.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SignInCheckSocialAccountReducer5 : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState {
        return context.state.copy(isLoading = false)
    }
}
