/*
 * Orbit reducer that returns a copy of the time-table state with its edit status set to Editing;
 * every other field is carried over unchanged.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EditOperationEditingReducer :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(editStatus = TimeTableStatus.Editing)
}
