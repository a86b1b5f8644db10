package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that finishes a successful save by clearing the selected operation and setting the edit
 * status to Saved, while keeping the operation list as it is.
 */
internal object OnSaveSuccessSavedDoneReducer :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(
            selectedOperation = null,
            editStatus = TimeTableStatus.Saved
        )
}
