/*
 * Wraps the UI state's onCheckedAll as a () -> Unit callback that takes no arguments.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

internal class DeleteScheduleCheckAllAction(
    private val uiState: DeleteScheduleUIState
) : () -> Unit {

    override fun invoke() {
        this@DeleteScheduleCheckAllAction.uiState.onCheckedAll()
    }
}
