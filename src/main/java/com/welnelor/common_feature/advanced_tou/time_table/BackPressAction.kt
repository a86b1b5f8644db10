/*
 * Handles a back press on the screen: with unsaved changes it raises the leave-screen dialog flag
 * instead of popping back at once.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class BackPressAction(
    private val uiState: TimeTableUIState,
    private val showLeaveScreenDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (uiState.hasChanges) {
            showLeaveScreenDialog.value = true
        } else {
            uiState.onClickPopBack()
        }
    }
}
