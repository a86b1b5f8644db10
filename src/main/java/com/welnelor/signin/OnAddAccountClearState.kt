/*
 * Orbit reducer for the add-account success path that only sets isLoading to false.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnAddAccountClearState : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState =
        context.state.copy(isLoading = false)
}
