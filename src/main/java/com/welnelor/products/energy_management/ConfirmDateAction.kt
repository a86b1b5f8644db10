/*
 * Confirms a date picker choice: hands the picked millis to the view model, tagged Start or End by
 * the shared type state, then hides the picker.
 */
package com.welnelor.products.energy_management

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

private class ConfirmDateAction(
	private val viewModel: InverterSettingViewModel,
	private val datePickerState: DatePickerState,
	private val selectDateType: MutableState<TouDateType>,
	private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		// selectedDateMillis is null when nothing is picked, and that null is passed on unchanged.
		viewModel.setSelectDate(selectDateType.value, datePickerState.selectedDateMillis)
		showDatePicker.value = false
	}
}
