/*
 * Calls setFilterItem on the view model first and only then hides the room bottom sheet.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.MutableState

private class ResetFilterAction(
    private val viewModel: HomeApplianceViewModel,
    private val showSelectRoomBottomSheet: MutableState<Boolean>
) : () -> Unit by {
    viewModel.setFilterItem()
    showSelectRoomBottomSheet.value = false
}
