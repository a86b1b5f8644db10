/*
 * Reducer that discards unsaved edits: it reverts the operation list to the one held in
 * initialPresetItem, clears the selected operation and returns the edit status to None.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object CancelAddEditNoneReducer :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(
            operationList = context.state.initialPresetItem.operationList,
            selectedOperation = null,
            editStatus = TimeTableStatus.None
        )
}
