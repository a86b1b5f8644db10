/*
 * Creates the Compose visibility flag for the date picker, starting false so the picker is hidden.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowDatePickerStateFactory : () -> MutableState<Boolean> {
	override fun invoke(): MutableState<Boolean> =
		mutableStateOf(false)
}
