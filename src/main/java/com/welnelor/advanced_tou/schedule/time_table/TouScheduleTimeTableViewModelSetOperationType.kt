/*
 * Writes the chosen mode's code onto the selected operation. If no operation is selected, it
 * returns without reducing state.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.domain.constants.TouOperationMode
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.setOperationTypeAction(
    operation: TouOperationMode?
) {
    // A null mode still updates the operation and clears its stored code.
    val updatedOperation = state.selectedOperation?.copy(
        operation = operation?.code
    ) ?: return

    reduce { state.copy(selectedOperation = updatedOperation) }
}
