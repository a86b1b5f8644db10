/*
 * Shows the start date picker by setting the shared flag that controls its visibility.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenStartDateOpen(
    private val showStartDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showStartDatePicker.value = true
    }
}
