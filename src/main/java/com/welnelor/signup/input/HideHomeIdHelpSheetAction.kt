/*
 * Callable that hides the home ID help bottom sheet by setting its Compose visibility flag to
 * false.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class HideHomeIdHelpSheetAction(
    private val showHomeIdHelpBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showHomeIdHelpBottomSheet.value = false
    }
}
