/*
 * Sign-in button action that chooses a login path by the selected location index, reading the
 * index and credentials only when invoked.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal class SignInScreenSignIn(
    private val focusManager: FocusManager,
    private val viewModel: SignInViewModel,
    private val selectedLocationIndex: MutableState<Int>,
    private val state: State<SignInState>
): () -> Unit {
    override fun invoke() {
            // Focus is cleared before either login call so that text field editing ends before
            // sign-in begins.
            focusManager.clearFocus()
            // The first location uses the Microsoft login flow
            if (selectedLocationIndex.value == 0) {
                viewModel.msLogin()
            } else {
                // Any index other than 0 uses the id and password held in the current state value
                // at the moment of the call.
                viewModel.signIn(
                    false,
                    state.value.id,
                    state.value.password
                )
            }
    }
}
