/*
 * Callable that shows the activation code bottom sheet by setting the Compose visibility flag it
 * holds to true.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class ShowActivationCodeSheetAction(
    private val showActivationCodeBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showActivationCodeBottomSheet.value = true
    }
}
