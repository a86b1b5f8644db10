/*
 * Callable that hides the activation code bottom sheet by setting the Compose visibility flag it
 * holds to false.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class HideActivationCodeSheetAction(
    private val showActivationCodeBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showActivationCodeBottomSheet.value = false
    }
}
