/*
 * Sends the month picker's pending year and month to the view model, then sets the picker's sheet
 * flag to false.
 */
package com.welnelor.energy

internal class MonthPickerConfirmAction(
    private val viewModel: EnergyViewModel,
    private val monthPickerYearDelegate: androidx.compose.runtime.MutableState<Int>,
    private val monthPickerMonthDelegate: androidx.compose.runtime.MutableState<Int>,
    private val showMonthPickerBottomSheetDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Both values are read when the action runs, not when it is built, so the latest picks are
        // the ones sent.
        viewModel.setYearAndMonth(monthPickerYearDelegate.value, monthPickerMonthDelegate.value)
        showMonthPickerBottomSheetDelegate.value = false
    }
}
