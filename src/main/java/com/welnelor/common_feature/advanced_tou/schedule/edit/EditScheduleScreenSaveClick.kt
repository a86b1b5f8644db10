/*
 * Forwards a save click straight to the UI state's save schedule handler.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

private class EditScheduleScreenSaveClick(
    private val uiState: EditScheduleUiState
) : () -> Unit {
    override fun invoke() {
        uiState.onClickSaveSchedule()
    }
}
