/*
 * Forwards each edited id string unchanged to the view model's setId.
 */
package com.welnelor.signin

internal class SignInScreenSetId(private val viewModel: SignInViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setId(it)
    }
}
