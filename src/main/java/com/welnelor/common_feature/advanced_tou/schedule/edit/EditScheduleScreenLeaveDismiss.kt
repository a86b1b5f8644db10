/*
 * Cancels leaving by clearing the leave dialog flag, without calling pop back.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState

private class EditScheduleScreenLeaveDismiss(
    private val showLeaveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveDialog.value = false
    }
}
