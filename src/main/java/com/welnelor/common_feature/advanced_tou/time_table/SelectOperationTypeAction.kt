/*
 * Passes the chosen operation type index unchanged to onSelectOperationType.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SelectOperationTypeAction(
    private val uiState: TimeTableUIState
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        uiState.onSelectOperationType(i)
    }
}
