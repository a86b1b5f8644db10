/*
 * Same behaviour as the other preset dialog dismiss callback: it clears the save-as-preset flag
 * and saves nothing.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenPresetDialogDismiss15(
    private val showSaveAsPresetTypeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSaveAsPresetTypeDialog.value = false
    }
}
