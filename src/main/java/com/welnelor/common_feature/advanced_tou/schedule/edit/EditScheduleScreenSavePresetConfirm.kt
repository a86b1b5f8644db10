/*
 * Confirms saving as a preset. It hides the save-as-preset dialog first and then calls the UI
 * state's save preset handler.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenSavePresetConfirm(
    private val uiState: EditScheduleUiState,
    private val showSaveAsPresetTypeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSaveAsPresetTypeDialog.value = false
        uiState.onClickSavePreset()
    }
}
