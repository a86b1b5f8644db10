/*
 * Confirms leaving by hiding the leave-screen dialog first and then popping back through uiState,
 * with no second hasChanges check.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class ConfirmLeaveScreenAction(
    private val uiState: TimeTableUIState,
    private val showLeaveScreenDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveScreenDialog.value = false
        uiState.onClickPopBack()
    }
}
