/*
 * Closes the delete dialog by clearing its shared flag, without deleting anything.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenDeleteDismiss(
    private val showDeleteScheduleDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteScheduleDialog.value = false
    }
}
