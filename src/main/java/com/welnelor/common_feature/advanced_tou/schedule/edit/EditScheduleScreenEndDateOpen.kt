/*
 * Shows the end date picker by setting the shared flag that controls its visibility.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenEndDateOpen(
    private val showEndDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEndDatePicker.value = true
    }
}
