/*
 * Confirms the leave-with-changes dialog by clearing its flag and then calling onSaveCancel(true),
 * the same call a back press makes when nothing changed.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class ConfirmLeaveWithChangesAction(
    private val uiState: TimeTableUIState,
    private val showLeaveWithChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveWithChangesDialog.value = false
        uiState.onSaveCancel(true)
    }
}
