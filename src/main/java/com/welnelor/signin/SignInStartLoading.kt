package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Reducer that marks the sign-in state as loading.
internal object SignInStartLoading : (SimpleContext<SignInState>) -> SignInState {
    /**
     * copy keeps every other field; only isLoading becomes true.
     */
    override fun invoke(c: SimpleContext<SignInState>): SignInState {
        return c.state.copy(isLoading = true)
    }
}
