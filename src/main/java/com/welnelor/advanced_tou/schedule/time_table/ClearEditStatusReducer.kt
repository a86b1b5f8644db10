/*
 * Builds the same state as CancelAddEditReducer: the working list is taken from
 * initialScheduleItem, the selection is cleared and the status is set to None.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ClearEditStatusReducer :
    (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {
    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        // Whatever initialScheduleItem holds at this moment becomes the visible operation list.
        return simpleContext.state.copy(
            operationList = simpleContext.state.initialScheduleItem.operationList,
            selectedOperation = null,
            editStatus = TimeTableStatus.None
        )
    }
}
