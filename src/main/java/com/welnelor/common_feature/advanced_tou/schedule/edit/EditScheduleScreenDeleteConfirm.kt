/*
 * Confirms deletion. It clears the delete dialog flag first, so the dialog closes, and then asks
 * the UI state to delete the schedule.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenDeleteConfirm(
    private val uiState: EditScheduleUiState,
    private val showDeleteScheduleDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteScheduleDialog.value = false
        uiState.onClickDeleteSchedule()
    }
}
