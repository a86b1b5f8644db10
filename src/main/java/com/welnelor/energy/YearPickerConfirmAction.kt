/*
 * Sends the pending picker year to the view model, then sets the year sheet flag to false.
 */
package com.welnelor.energy

internal class YearPickerConfirmAction(
    private val viewModel: EnergyViewModel,
    private val yearPickerYearDelegate: androidx.compose.runtime.MutableState<Int>,
    private val showYearPickerBottomSheetDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The year is read when the action runs, so the latest pick is the one sent.
        viewModel.setYear(yearPickerYearDelegate.value)
        showYearPickerBottomSheetDelegate.value = false
    }
}
