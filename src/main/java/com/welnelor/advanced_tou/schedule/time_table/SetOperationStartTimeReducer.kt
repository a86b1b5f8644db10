/*
 * Builds the reducer for start time changes. Unlike the end time and day-of-week reducers, it
 * stores the given operation as is, because the action has already applied the new start and any
 * cleared end time. The overlapped status is then checked again against the operation list.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

fun setOperationStartTimeReducer(
    selectedOperation: AdvancedTouOperation
): SimpleContext<TouScheduleTimeTableState>.() -> TouScheduleTimeTableState = {
    state.copy(
        selectedOperation = selectedOperation,
        editStatus = run {
            // In the overlapped statuses the operation is added to the current list through
            // updateOperationList with type Add. If isOverlapped then reports false, the status
            // drops to Adding or Editing; otherwise it stays, and other statuses are kept.
            when (state.editStatus) {
                TimeTableStatus.AddingOverlapped -> {
                    if (state.operationList.updateOperationList(
                            type = OperationUpdateType.Add,
                            operation = selectedOperation
                        ).isOverlapped()
                    ) {
                        TimeTableStatus.AddingOverlapped
                    } else {
                        TimeTableStatus.Adding
                    }
                }
                TimeTableStatus.EditingOverlapped -> {
                    if (state.operationList.updateOperationList(
                            type = OperationUpdateType.Add,
                            operation = selectedOperation
                        ).isOverlapped()
                    ) {
                        TimeTableStatus.EditingOverlapped
                    } else {
                        TimeTableStatus.Editing
                    }
                }
                else -> {
                    state.editStatus
                }
            }
        }
    )
}
