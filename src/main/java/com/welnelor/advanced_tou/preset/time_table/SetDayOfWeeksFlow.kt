/*
 * Sets the chosen days on the currently selected operation and hands the result to
 * DayOfWeeksReducer, which also rechecks overlap errors.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetDayOfWeeksFlow(
    private val dayOfWeeks: List<TouDay>
) {
    suspend operator fun invoke(scope: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        // Without a selected operation there is nothing to update, so state is left unchanged.
        val selectedOperation = scope.state.selectedOperation ?: return
        val updated = selectedOperation.copy(
            daysOfWeek = dayOfWeeks
        ) ?: return
        scope.reduce(
            DayOfWeeksReducer(
                selectedOperation = updated,
                dayOfWeeks = dayOfWeeks,
            )
        )
    }
}
