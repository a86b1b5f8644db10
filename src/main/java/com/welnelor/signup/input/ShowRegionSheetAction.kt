/*
 * Callable that shows the region bottom sheet by setting its visibility flag to true.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class ShowRegionSheetAction(
    private val showRegionBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showRegionBottomSheet.value = true
    }
}
