/*
 * Sets the shared sheet flag to true so the room selection sheet shows; this action never sets it
 * back to false.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.MutableState

internal class ShowSelectRoomSheetAction(
    private val showSelectRoomBottomSheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSelectRoomBottomSheetState.value = true
    }
}
