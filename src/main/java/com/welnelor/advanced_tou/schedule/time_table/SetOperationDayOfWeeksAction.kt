/*
 * Applies a new day list to the selected operation and hands the updated copy to
 * setOperationDayOfWeeksReducer.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.setOperationDayOfWeeksAction(
    dayOfWeeks: List<TouDay>
) {
    // With no selected operation the copy is null, also is skipped, and the state stays unchanged.
    state.selectedOperation?.copy(
        daysOfWeek = dayOfWeeks
    )?.also {
        reduce(
            setOperationDayOfWeeksReducer(
                it,
                dayOfWeeks
            )
        )
    }
}
