package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.domain.constants.TouOperationMode
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun setOperationType(
    operation: TouOperationMode?
): suspend SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.() -> Unit = setOperationType@{
    // Does nothing if no operation is selected. A null mode clears the selected operation's mode
    // code.
    val updatedOperation = state.selectedOperation?.copy(
        operationMode = operation?.code
    ) ?: return@setOperationType

    reduce { state.copy(selectedOperation = updatedOperation) }
}
