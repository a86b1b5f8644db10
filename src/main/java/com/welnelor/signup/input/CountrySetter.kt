/*
 * Callable adapter passing each Int country value straight to SignUpInputViewModel.setCountry.
 */
package com.welnelor.signup.input

class CountrySetter(private val viewModel: SignUpInputViewModel) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        viewModel.setCountry(value)
    }
}
