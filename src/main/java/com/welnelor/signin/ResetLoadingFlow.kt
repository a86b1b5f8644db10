/*
 * Callable that starts a view-model intent copying the state with false as its first argument.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ResetLoadingFlow(private val viewModel: SignInViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent {
            reduce { state.copy(false) }
        }
    }
}
