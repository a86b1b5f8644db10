/*
 * A Boolean callback that ignores the checked value and passes only its schedule's scheduleId to
 * the UI state's onChecked.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

internal class DeleteScheduleCheckedAction(
    private val uiState: DeleteScheduleUIState,
    private val schedule: ScheduleState
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        this@DeleteScheduleCheckedAction.uiState
            .onChecked(this@DeleteScheduleCheckedAction.schedule.scheduleId)
    }
}
