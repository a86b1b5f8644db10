/*
 * Reducer that sets the edit status to Saved and carries every other field over, so the selection
 * and operation list stay unchanged.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object OnSaveSuccessSavedSyncReducer :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(editStatus = TimeTableStatus.Saved)
}
