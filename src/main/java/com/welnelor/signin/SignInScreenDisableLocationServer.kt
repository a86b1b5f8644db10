/*
 * Callback that turns off the location server state in the view model by passing false.
 */
package com.welnelor.signin

internal class SignInScreenDisableLocationServer(private val viewModel: SignInViewModel): () -> Unit {
    override fun invoke() {
        viewModel.setLocationServerState(false)
    }
}
