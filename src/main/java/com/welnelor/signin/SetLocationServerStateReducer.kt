/*
 * Reducer that copies the captured isDisable flag into isDisableLocationServer, leaving every
 * other state field unchanged.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetLocationServerStateReducer(private val isDisable:Boolean) :
        (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(context: SimpleContext<SignInState>) =
        context.state.copy(isDisableLocationServer = isDisable)
}
