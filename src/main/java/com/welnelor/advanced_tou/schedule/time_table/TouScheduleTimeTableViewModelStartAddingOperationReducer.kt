package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.core.util.generateGUID
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TouScheduleTimeTableViewModelStartAddingOperationReducer :
    (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {

    override fun invoke(ctx: SimpleContext<TouScheduleTimeTableState>): TouScheduleTimeTableState {
        // The list is reset to the saved schedule's list, which drops unsaved changes. The new
        // operation gets a fresh id and any overlapped status becomes Adding.
        return ctx.state.copy(
            selectedOperation = AdvancedTouOperation(operationId = generateGUID()),
            operationList = ctx.state.initialScheduleItem.operationList,
            editStatus = TimeTableStatus.Adding
        )
    }
}
