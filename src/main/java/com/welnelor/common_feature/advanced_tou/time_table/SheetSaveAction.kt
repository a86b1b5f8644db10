/*
 * Wraps uiState's save-operation handler as a no-argument callback for the sheet.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SheetSaveAction(
    private val uiState: TimeTableUIState
) : () -> Unit {
    override fun invoke() {
        uiState.onClickSaveOperation()
    }
}
