/*
 * Wraps the UI state's onClose as a no-argument () -> Unit callback that holds no other state.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

internal class DeleteScheduleCloseAction(
    private val uiState: DeleteScheduleUIState
) : () -> Unit {

    override fun invoke() {
        this@DeleteScheduleCloseAction.uiState.onClose()
    }
}
