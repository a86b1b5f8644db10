/*
 * Builds the reducer that stores new days on the selected operation and, while the screen is in an
 * overlapped status, decides whether that status still holds. The overlap test adds the given
 * operation to the current operation list with updateOperationList and checks the result with
 * isOverlapped.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import org.orbitmvi.orbit.syntax.simple.SimpleContext

fun setOperationDayOfWeeksReducer(
    selectedOperation: AdvancedTouOperation,
    dayOfWeeks: List<TouDay>
): SimpleContext<TouScheduleTimeTableState>.() -> TouScheduleTimeTableState = {
    state.copy(
        selectedOperation = selectedOperation.copy(
            daysOfWeek = dayOfWeeks
        ),
        editStatus = run {
            // Only the two overlapped statuses are checked again; every other status is copied
            // unchanged, so this reducer never moves a plain Adding or Editing status into an
            // overlapped one.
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
