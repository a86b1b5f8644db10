/*
 * Applies a new end time to the operation being edited and re-checks overlap when the state is
 * already flagged as overlapping. The check adds the operation to the current operation list and
 * tests the result. The reducer runs inside an Orbit reduce block, reads the current state, and
 * returns a copy with the updated selection and status.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * selectedOperation is the operation whose overlap is tested, and endTime is copied onto it to
 * form the stored selection.
 */
class SetOperationEndTimeReducer(
    private val selectedOperation: AdvancedTouOperation,
    private val endTime: Pair<Int, Int>
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(reduce: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        val newOperation = selectedOperation.copy(endTime = endTime)
        // Only the two overlapped statuses are re-evaluated, so this step can clear an overlap
        // flag but never raise one. For example, EditingOverlapped becomes Editing once the list
        // with the operation added stops overlapping, while Adding stays Adding whatever the
        // times.
        val newStatus = when (reduce.state.editStatus) {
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
        return reduce.state.copy(
            selectedOperation = newOperation,
            editStatus = newStatus,
        )
    }
}
