/*
 * Closes the error dialog by clearing its shared visibility flag, the same effect as
 * SignInScreenDismissErrorAgain.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenDismissError(private val showErrorDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showErrorDialog.value = false
    }
}
