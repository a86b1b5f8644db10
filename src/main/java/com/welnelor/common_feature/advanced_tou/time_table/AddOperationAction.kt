/*
 * Wraps the time table state's add-operation handler as a no-argument callback.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class AddOperationAction(
    private val uiState: TimeTableUIState
) : () -> Unit {
    override fun invoke() {
        uiState.onClickAddOperation()
    }
}
