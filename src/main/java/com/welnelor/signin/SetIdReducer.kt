/*
 * Reducer capturing an id at construction and copying it into the state's id.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetIdReducer(private val id: String) :
    (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(id = id)
}
