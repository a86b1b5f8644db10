/*
 * Builds a reducer that replaces only the selected operation in state, leaving the edit status and
 * operation list untouched, with no overlap check.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

fun setOperationTypeReducer(
    selectedOperation: AdvancedTouOperation
): SimpleContext<TouScheduleTimeTableState>.() -> TouScheduleTimeTableState = {
    state.copy(
        selectedOperation = selectedOperation
    )
}
