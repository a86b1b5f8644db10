/*
 * Callable adapter passing each entered name straight to SignUpInputViewModel.setName.
 */
package com.welnelor.signup.input

class NameSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setName(value)
    }
}
