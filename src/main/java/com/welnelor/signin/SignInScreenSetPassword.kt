/*
 * Forwards each edited password string unchanged to the view model's setPassword.
 */
package com.welnelor.signin

internal class SignInScreenSetPassword(private val viewModel: SignInViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setPassword(it)
    }
}
