/*
 * Callable adapter passing each entered home ID straight to SignUpInputViewModel.setHomeId.
 */
package com.welnelor.signup.input

class HomeIdSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setHomeId(value)
    }
}
