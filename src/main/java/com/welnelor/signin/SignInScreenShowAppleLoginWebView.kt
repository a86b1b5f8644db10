/*
 * Opens the Apple login web view by setting the shared Compose flag to true;
 * SignInScreenCloseAppleLoginWebView resets it.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenShowAppleLoginWebView(private val showAppleLoginWebView: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showAppleLoginWebView.value = true
    }
}
