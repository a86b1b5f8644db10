/*
 * Callable adapter passing each entered password straight to SignUpInputViewModel.setPassword.
 */
package com.welnelor.signup.input

class PasswordSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setPassword(value)
    }
}
