/*
 * Hides the Apple login web view by setting the shared Compose flag to false, undoing
 * SignInScreenShowAppleLoginWebView.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenCloseAppleLoginWebView(private val showAppleLoginWebView: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showAppleLoginWebView.value = false
    }
}
