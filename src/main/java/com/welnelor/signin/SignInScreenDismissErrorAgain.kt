/*
 * Closes the error dialog by clearing its shared visibility flag, the same effect as
 * SignInScreenDismissError.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenDismissErrorAgain(private val showErrorDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showErrorDialog.value = false
    }
}
