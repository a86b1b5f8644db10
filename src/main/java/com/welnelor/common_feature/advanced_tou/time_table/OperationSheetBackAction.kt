/*
 * Handles cancel in the operation sheet: unsaved changes raise the leave-with-changes dialog, and
 * otherwise onSaveCancel(true) runs directly, the same logic as SheetBackAction.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class OperationSheetBackAction(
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
