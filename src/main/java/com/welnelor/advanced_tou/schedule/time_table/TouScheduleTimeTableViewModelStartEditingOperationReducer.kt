package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The list is always rebuilt from the saved schedule, not the current list, so earlier unsaved
 * edits are discarded.
 */
internal class TouScheduleTimeTableViewModelStartEditingOperationReducer(
    private val selectedOperation: AdvancedTouOperation
) : (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {

    override fun invoke(ctx: SimpleContext<TouScheduleTimeTableState>): TouScheduleTimeTableState {
        // The operation being edited is taken out of the list while it is edited
        val updatedOperationList = ctx.state.initialScheduleItem.operationList.updateOperationList(
            type = OperationUpdateType.Delete,
            operation = selectedOperation
        )

        // The status is reset to Editing so that an overlap from an earlier edit does not carry over.
        return ctx.state.copy(
            selectedOperation = selectedOperation,
            operationList = updatedOperationList,
            editStatus = TimeTableStatus.Editing
        )
    }

}
