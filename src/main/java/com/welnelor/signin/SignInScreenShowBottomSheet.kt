/*
 * Opens the bottom sheet by setting the shared showBottomSheet flag to true; the select and hide
 * callbacks reset it.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenShowBottomSheet(private val showBottomSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
    }
}
