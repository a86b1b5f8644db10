/*
 * Closes the dialog held in show5FailedLoginDialog by setting that shared flag to false, like
 * SignInScreenDismissFailedLogin.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenDismissFailedLoginAgain(private val show5FailedLoginDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        show5FailedLoginDialog.value = false
    }
}
