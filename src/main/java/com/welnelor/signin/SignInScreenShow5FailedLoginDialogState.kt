/*
 * Factory for the show5FailedLoginDialog flag: each call returns a new Compose Boolean state that
 * starts false, so the dialog begins hidden.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SignInScreenShow5FailedLoginDialogState: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
