/*
 * Stateless reducer object that reads only context.state and returns its copy with isLoading set
 * to false.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SignInCheckSocialAccountReducer3 : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>): SignInState {
        return context.state.copy(isLoading = false)
    }
}
