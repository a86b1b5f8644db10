/*
 * Passes the picked end date to the UI state first. It then closes the end date picker by clearing
 * its visibility flag.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenEndDateSelected(
    private val uiState: EditScheduleUiState,
    private val showEndDatePicker: MutableState<Boolean>
) : (java.time.LocalDate) -> Unit {
    override fun invoke(it: java.time.LocalDate) {
        uiState.onEndDateSelected(it)
        showEndDatePicker.value = false
    }
}
