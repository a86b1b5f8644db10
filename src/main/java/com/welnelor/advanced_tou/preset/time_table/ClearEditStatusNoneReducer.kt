/*
 * Reducer that resets the state to its last saved form: it copies the operation list from
 * initialPresetItem, clears the selection and sets the edit status to None.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ClearEditStatusNoneReducer :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(
            operationList = context.state.initialPresetItem.operationList,
            selectedOperation = null,
            editStatus = TimeTableStatus.None
        )
}
