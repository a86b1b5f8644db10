/*
 * Reducer for the social account check's error path that only clears the loading flag.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object CheckSocialAccountReducer7 : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState = context.state.copy(
        isLoading = false
    )
}
