/*
 * Shows the energy mode bottom sheet by setting its shared visibility flag to true; this action
 * never clears the flag.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState

private class ShowEnergyModeBottomSheetAction(
	private val showEnergyModeBottomSheet: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		showEnergyModeBottomSheet.value = true
	}
}
