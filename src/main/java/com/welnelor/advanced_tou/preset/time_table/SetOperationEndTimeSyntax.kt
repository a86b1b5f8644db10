/*
 * Normalises a picked end time and passes the selected operation, now carrying that time, to
 * SetOperationEndTimeReducer. If nothing is selected, it returns without changing state.
 */
package com.welnelor.advanced_tou.preset.time_table

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetOperationEndTimeSyntax(
    private val endTime: Pair<Int, Int>
) : suspend (SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) -> Unit {
    /**
     * For example, a pick of 0 to 0 is stored as 24 to 0, while 17 to 30 passes through unchanged.
     */
    override suspend operator fun invoke(syntax: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        // An end time of 00:00 means the end of the day
        val correctedEndTime = if (endTime == 0 to 0) 24 to 0 else endTime
        val newOperation = syntax.state.selectedOperation
            ?.copy(endTime = correctedEndTime) ?: return
        syntax.reduce(SetOperationEndTimeReducer(newOperation, correctedEndTime))
    }
}
