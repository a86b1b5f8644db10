/*
 * Closes the bottom sheet by setting the shared showBottomSheet flag to false, undoing
 * SignInScreenShowBottomSheet.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenHideBottomSheet(private val showBottomSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
