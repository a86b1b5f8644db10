/*
 * Marks Start as the date being edited, then opens the picker, so ConfirmDateAction saves the
 * confirmed date as Start.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState

private class SelectStartDateAction(
	private val selectDateType: MutableState<TouDateType>,
	private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		selectDateType.value = TouDateType.Start
		showDatePicker.value = true
	}
}
