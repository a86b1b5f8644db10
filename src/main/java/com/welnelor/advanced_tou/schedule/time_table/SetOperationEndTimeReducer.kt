/*
 * Builds the reducer that writes the end time onto the selected operation and checks an overlapped
 * edit status again against the current operation list. The status logic is the same as in the
 * day-of-week and start time reducers, so the three copies must be changed together to keep them
 * behaving alike.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import kotlin.Pair

fun setOperationEndTimeReducer(
    selectedOperation: AdvancedTouOperation,
    endTime: Pair<Int, Int>
): SimpleContext<TouScheduleTimeTableState>.() -> TouScheduleTimeTableState = {
    state.copy(
        selectedOperation = selectedOperation.copy(
            endTime = endTime
        ),
        editStatus = run {
            // AddingOverlapped falls back to Adding, and EditingOverlapped to Editing, once the
            // list built by updateOperationList with selectedOperation no longer reports
            // isOverlapped; any other status passes through.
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
                    // The editing branch also builds its list with OperationUpdateType.Add.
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
