/*
 * Callable adapter passing each entered ID straight to SignUpInputViewModel.setId.
 */
package com.welnelor.signup.input

class IdSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setId(value)
    }
}
