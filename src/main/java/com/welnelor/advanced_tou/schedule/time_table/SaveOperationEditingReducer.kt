/*
 * The editing counterpart of SaveOperationAddingReducer: it sets the status to EditingOverlapped
 * and copies every other state field as is.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SaveOperationEditingReducer :
    (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {
    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        return simpleContext.state.copy(editStatus = TimeTableStatus.EditingOverlapped)
    }

}
