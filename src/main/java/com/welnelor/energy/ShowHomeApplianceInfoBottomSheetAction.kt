/*
 * Opens the home appliance info bottom sheet by setting its shared visibility state to true.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class ShowHomeApplianceInfoBottomSheetAction(
    private val showHomeApplianceInfoBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showHomeApplianceInfoBottomSheet.value = true
    }
}
