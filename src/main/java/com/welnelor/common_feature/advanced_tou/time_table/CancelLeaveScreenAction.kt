/*
 * Closes the leave-screen dialog by clearing its shared flag and leaves the screen and uiState
 * unchanged.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.MutableState

internal class CancelLeaveScreenAction(
    private val showLeaveScreenDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLeaveScreenDialog.value = false
    }
}
