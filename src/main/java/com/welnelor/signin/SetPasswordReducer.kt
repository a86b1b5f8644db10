/*
 * Reducer holding a password value and writing it into the state's password field unchanged.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetPasswordReducer(private val password: String) :
    (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(password = password)
}
