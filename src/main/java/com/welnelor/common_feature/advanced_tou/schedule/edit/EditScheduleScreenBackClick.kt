/*
 * Handles a back press. If the UI state reports unsaved changes, it sets the leave dialog flag, so
 * the user can confirm before leaving. Otherwise it pops back at once.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenBackClick(
    private val uiState: EditScheduleUiState,
    private val showLeaveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (uiState.hasChanges) {
            showLeaveDialog.value = true
        } else {
            uiState.onClickPopBack()
        }
    }
}
