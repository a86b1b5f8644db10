package com.welnelor.signup.input

/**
 * Forwards the text unchanged. No format check happens in this class.
 */
class EmailSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setEmail(value)
    }
}
