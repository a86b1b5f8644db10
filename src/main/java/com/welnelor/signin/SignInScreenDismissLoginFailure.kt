/*
 * Closes the failed-login dialog by setting its shared showFailedLoginDialog flag to false.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenDismissLoginFailure(private val showFailedLoginDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showFailedLoginDialog.value = false
    }
}
