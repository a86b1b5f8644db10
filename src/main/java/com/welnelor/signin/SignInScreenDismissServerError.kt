/*
 * Closes the server error dialog by setting its shared visibility flag to false.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenDismissServerError(private val showServerErrorDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showServerErrorDialog.value = false
    }
}
