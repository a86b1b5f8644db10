/*
 * Callable adapter passing each entered telephone number straight to
 * SignUpInputViewModel.setTelephone.
 */
package com.welnelor.signup.input

class TelephoneSetter(private val viewModel: SignUpInputViewModel) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.setTelephone(value)
    }
}
