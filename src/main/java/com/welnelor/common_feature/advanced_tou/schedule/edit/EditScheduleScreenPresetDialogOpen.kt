/*
 * Shows the save-as-preset dialog by setting its shared visibility flag to true, and saves nothing
 * itself.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenPresetDialogOpen(
    private val showSaveAsPresetTypeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSaveAsPresetTypeDialog.value = true
    }
}
