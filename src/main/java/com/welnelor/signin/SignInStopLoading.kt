package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Reducer that clears the loading flag of the sign-in state.
internal object SignInStopLoading : (SimpleContext<SignInState>) -> SignInState {
    override fun invoke(c: SimpleContext<SignInState>): SignInState {
        // copy keeps every other field; only isLoading becomes false.
        return c.state.copy(isLoading = false)
    }
}
