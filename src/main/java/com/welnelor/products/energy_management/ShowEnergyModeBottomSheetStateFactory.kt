/*
 * Creates the energy mode bottom sheet's visibility flag as Compose state, hidden until
 * ShowEnergyModeBottomSheetAction sets it to true.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowEnergyModeBottomSheetStateFactory : () -> MutableState<Boolean> {
	override fun invoke(): MutableState<Boolean> =
		mutableStateOf(false)
}
