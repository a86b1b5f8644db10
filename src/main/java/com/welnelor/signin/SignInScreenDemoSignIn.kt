/*
 * Callback that starts the view model's demo sign-in, with no input from the screen.
 */
package com.welnelor.signin

internal class SignInScreenDemoSignIn(private val viewModel: SignInViewModel): () -> Unit {
    override fun invoke() {
        viewModel.demoSignIn()
    }
}
