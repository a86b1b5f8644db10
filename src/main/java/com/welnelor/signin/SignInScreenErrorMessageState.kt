/*
 * Factory for the error message text state: each call returns a new, independent Compose holder
 * that starts as an empty string.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SignInScreenErrorMessageState: () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
