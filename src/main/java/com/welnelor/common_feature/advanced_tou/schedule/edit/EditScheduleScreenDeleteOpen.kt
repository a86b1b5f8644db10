/*
 * Opens the delete confirmation dialog by setting its shared visibility flag to true.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenDeleteOpen(
    private val showDeleteScheduleDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteScheduleDialog.value = true
    }
}
