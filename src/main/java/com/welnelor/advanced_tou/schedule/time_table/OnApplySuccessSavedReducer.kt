/*
 * Only sets the status to Saved. OnApplySuccessAction applies it after a non-deleting apply and
 * asks the viewmodel to clear it two seconds later.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object OnApplySuccessSavedReducer :
    (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {
    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        return simpleContext.state.copy(
            editStatus = TimeTableStatus.Saved
        )
    }

}
