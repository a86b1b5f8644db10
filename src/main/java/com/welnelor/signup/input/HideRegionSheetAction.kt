/*
 * Callable that hides the region bottom sheet by setting its Compose visibility flag to false.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class HideRegionSheetAction(
    private val showRegionBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showRegionBottomSheet.value = false
    }
}
