/*
 * Reducer for a finished sign-in; like the failure reducer, it only clears isLoading.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SignInFinishReducer : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isLoading = false)
}
