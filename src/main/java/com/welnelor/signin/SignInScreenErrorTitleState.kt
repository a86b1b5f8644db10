/*
 * Factory for the error title text state: each call returns a new, independent Compose holder that
 * starts as an empty string.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SignInScreenErrorTitleState: () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
