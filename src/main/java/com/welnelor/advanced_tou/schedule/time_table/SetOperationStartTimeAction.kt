/*
 * Sets a new start time on the selected operation, clearing its end time when the new start would
 * be after it, then reduces the result.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.isAfter
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.Pair

suspend fun SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.setOperationStartTimeAction(
    startTime: Pair<Int, Int>
) {
    // The end time is kept only when the new start time is not after it
    val endTime = when {
        // A missing selected operation or missing end time falls into the else branch, which
        // leaves the end time null.
        state.selectedOperation?.endTime != null &&
            !startTime.isAfter(state.selectedOperation?.endTime!!) -> {
            state.selectedOperation?.endTime
        }
        else -> {
            null
        }
    }
    state.selectedOperation?.copy(
        startTime = startTime,
        endTime = endTime
    )?.also {
        reduce(
            setOperationStartTimeReducer(
                it
            )
        )
    }
}
