/*
 * Stores the operation carrying a new start time as the selection and re-checks overlap only when
 * the state is already flagged as overlapping. The check tests the operation list with this
 * operation added. Like the end-time reducer, it runs in an Orbit reduce block and returns a
 * copied state, leaving the operation list itself untouched.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetOperationStartTimeReducer(
    private val selectedOperation: AdvancedTouOperation
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(reduce: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        return reduce.state.copy(
            selectedOperation = selectedOperation,
            editStatus = when (reduce.state.editStatus) {
                // Statuses other than the two overlapped ones pass through unchanged. A start time
                // change can therefore turn AddingOverlapped into Adding, but it cannot turn
                // Adding into AddingOverlapped.
                TimeTableStatus.AddingOverlapped ->
                    if (reduce.state.operationList
                            .updateOperationList(
                                OperationUpdateType.Add,
                                selectedOperation
                            ).isOverlapped()
                    ) TimeTableStatus.AddingOverlapped
                    else TimeTableStatus.Adding

                TimeTableStatus.EditingOverlapped ->
                    if (reduce.state.operationList
                            .updateOperationList(
                                OperationUpdateType.Add,
                                selectedOperation
                            ).isOverlapped()
                    ) TimeTableStatus.EditingOverlapped
                    else TimeTableStatus.Editing

                else -> reduce.state.editStatus
            }
        )
    }
}
