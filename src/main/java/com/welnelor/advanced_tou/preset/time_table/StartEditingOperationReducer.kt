/*
 * Begins editing an existing operation. The working list becomes the preset's initial operations
 * with that operation deleted, the operation becomes the selection, and the status becomes
 * Editing.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class StartEditingOperationReducer(
    private val selectedOperation: AdvancedTouOperation,
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(reduce: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        // The start and end time reducers later add the selection back to this list for their
        // overlap check, so the list built here holds only the other operations.
        return reduce.state.copy(
            operationList = reduce.state.initialPresetItem.operationList.updateOperationList(
                type = OperationUpdateType.Delete,
                operation = selectedOperation
            ),
            selectedOperation = selectedOperation,
            editStatus = TimeTableStatus.Editing,
        )
    }
}
