/*
 * Orbit reducer, usable directly as a function value, that copies the current state with isLoading
 * false.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SignInCheckSocialAccountReducer4 : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState {
        return context.state.copy(isLoading = false)
    }
}
