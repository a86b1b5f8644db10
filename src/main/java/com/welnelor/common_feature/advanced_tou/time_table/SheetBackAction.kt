/*
 * Handles back from the sheet: unsaved changes raise the leave-with-changes dialog, and otherwise
 * onSaveCancel(true) closes it without asking, the same as OperationSheetBackAction.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class SheetBackAction(
    private val uiState: TimeTableUIState,
    private val showLeaveWithChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (uiState.hasChanges) {
            showLeaveWithChangesDialog.value = true
        } else {
            uiState.onSaveCancel(true)
        }
    }
}
