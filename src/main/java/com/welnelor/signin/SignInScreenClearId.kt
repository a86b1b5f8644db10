/*
 * Resets the sign-in id by passing an empty string to the view model's setId.
 */
package com.welnelor.signin

internal class SignInScreenClearId(private val viewModel: SignInViewModel): () -> Unit {
    override fun invoke() {
        viewModel.setId("")
    }
}
