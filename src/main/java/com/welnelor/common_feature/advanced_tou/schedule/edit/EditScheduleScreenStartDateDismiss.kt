/*
 * Hides the start date picker by clearing its flag, without passing any date to the UI state.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenStartDateDismiss(
    private val showStartDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showStartDatePicker.value = false
    }
}
