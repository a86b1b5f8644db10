/*
 * Turns a tapped OperationState into a selection by passing only its operationId to uiState.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SelectOperationAction(
    private val uiState: TimeTableUIState
) : (OperationState) -> Unit {
    override fun invoke(operation: OperationState) {
        uiState.onSelectOperation(operation.operationId)
    }
}
