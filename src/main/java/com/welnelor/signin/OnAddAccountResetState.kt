/*
 * Orbit reducer used when the device check fails; it only turns isLoading off.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnAddAccountResetState : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState =
        context.state.copy(isLoading = false)
}
