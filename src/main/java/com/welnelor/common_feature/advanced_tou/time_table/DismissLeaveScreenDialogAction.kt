/*
 * Clears the leave-screen dialog flag when the dialog is dismissed, with the same effect as
 * CancelLeaveScreenAction.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class DismissLeaveScreenDialogAction(
    private val showLeaveScreenDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveScreenDialog.value = false
    }
}
