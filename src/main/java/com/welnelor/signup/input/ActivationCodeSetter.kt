/*
 * Callable adapter passing each entered activation code straight to
 * SignUpInputViewModel.setActivationCode.
 */
package com.welnelor.signup.input

class ActivationCodeSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setActivationCode(value)
    }
}
