/*
 * Closes the leave-with-changes dialog and calls onSaveCancel(false), where
 * ConfirmLeaveWithChangesAction passes true.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class CancelLeaveWithChangesAction(
    private val uiState: TimeTableUIState,
    private val showLeaveWithChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveWithChangesDialog.value = false
        uiState.onSaveCancel(false)
    }
}
