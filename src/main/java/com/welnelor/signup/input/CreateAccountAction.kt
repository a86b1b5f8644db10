/*
 * Callable that starts account creation using optional agreement values held by the shared
 * SignUpViewModel.
 */
package com.welnelor.signup.input

import com.welnelor.signup.SignUpViewModel

class CreateAccountAction(
    private val inputViewModel: SignUpInputViewModel,
    private val sharedViewModel: SignUpViewModel
) : () -> Unit {
    override operator fun invoke() {
        // Both halves of the pair are read on each invoke, not at construction.
        inputViewModel.createAccount(sharedViewModel.optionalAgreement.first, sharedViewModel.optionalAgreement.second)
    }
}
