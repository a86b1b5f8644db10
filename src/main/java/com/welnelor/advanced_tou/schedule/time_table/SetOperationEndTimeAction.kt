/*
 * Sets a new end time, given as a Pair<Int, Int>, on the selected operation and reduces it through
 * setOperationEndTimeReducer; without a selected operation nothing happens.
 */
package com.welnelor.advanced_tou.schedule.time_table

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.Pair

suspend fun SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.setOperationEndTimeAction(
    endTime: Pair<Int, Int>
) {
    state.selectedOperation?.copy(
        endTime = endTime
    )?.also {
        reduce(
            setOperationEndTimeReducer(
                it,
                endTime
            )
        )
    }
}
