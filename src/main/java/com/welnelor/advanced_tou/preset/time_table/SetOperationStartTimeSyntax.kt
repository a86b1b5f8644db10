/*
 * Applies a picked start time to the selected operation, clears the end time when the start lies
 * after it, and passes the result to SetOperationStartTimeReducer. With no selection, it does
 * nothing.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.isAfter
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetOperationStartTimeSyntax(
    private val startTime: Pair<Int, Int>
) : suspend (SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) -> Unit {
    override suspend operator fun invoke(syntax: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        val currentEndTime = syntax.state.selectedOperation?.endTime
        // The end time is cleared when the new start time lies after it
        val endTime =
            if (currentEndTime == null || startTime.isAfter(currentEndTime))
                // A missing end time stays missing, so an operation without an end keeps none
                // after its start changes.
                null
            else currentEndTime
        val newOperation = syntax.state.selectedOperation
            ?.copy(
                startTime = startTime,
                endTime = endTime
            ) ?: return
        syntax.reduce(SetOperationStartTimeReducer(newOperation))
    }
}
