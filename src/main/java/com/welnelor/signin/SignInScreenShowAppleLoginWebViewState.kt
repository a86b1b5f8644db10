/*
 * Factory for the Apple login web view flag: each call returns a new Compose Boolean state that
 * starts false, so the view begins hidden.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SignInScreenShowAppleLoginWebViewState: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
