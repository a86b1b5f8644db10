/*
 * Callable that shows the home ID help bottom sheet by setting its Compose visibility flag to
 * true.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class ShowHomeIdHelpSheetAction(
    private val showHomeIdHelpBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showHomeIdHelpBottomSheet.value = true
    }
}
