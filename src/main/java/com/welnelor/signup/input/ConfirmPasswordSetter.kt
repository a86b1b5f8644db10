/*
 * Callable adapter passing each confirm-password input straight to
 * SignUpInputViewModel.setConfirmPassword.
 */
package com.welnelor.signup.input

class ConfirmPasswordSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setConfirmPassword(value)
    }
}
