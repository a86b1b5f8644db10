/*
 * Only switches the status to AddingOverlapped. The working operation list, the selection and the
 * baseline schedule item are copied unchanged.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SaveOperationAddingReducer :
    (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {
    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        return simpleContext.state.copy(
            editStatus = TimeTableStatus.AddingOverlapped
        )
    }

}
