/*
 * Opens the third-party bottom sheet by setting its shared visibility state to true.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class ShowThirdPartyBottomSheetAction(
    private val showThirdPartyBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showThirdPartyBottomSheet.value = true
    }
}
