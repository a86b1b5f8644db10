/*
 * Moves the time-table state into the overlapped-while-editing error status; a copy of the current
 * state is returned with only editStatus changed.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

// 수정 중 겹치는 시각이 있는 상태(EditingOverlapped)로 바꾼다.
object EditingOverlappedReducer : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        return context.state.copy(
            editStatus = TimeTableStatus.EditingOverlapped,
        )
    }

}
