/*
 * Confirms leaving. It hides the leave dialog first and then asks the UI state to pop back.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenLeaveConfirm(
    private val uiState: EditScheduleUiState,
    private val showLeaveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveDialog.value = false
        uiState.onClickPopBack()
    }
}
