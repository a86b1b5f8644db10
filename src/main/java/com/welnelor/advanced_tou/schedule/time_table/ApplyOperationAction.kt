/*
 * Commits an edited operation list as an Orbit intent body. When an operation is selected, it
 * marks the table as saving. It then hands the viewmodel a copy of the initial schedule item that
 * carries the new list, with deleting off.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ApplyOperationAction(
    private val resultOperationList: List<AdvancedTouOperation>,
    private val viewModel: TouScheduleTimeTableViewModel
) : suspend (SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>) -> Unit {
    override suspend fun invoke(
        simpleSyntax: SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>
    ) {
        // With no selected operation nothing happens: the status stays as it was and no schedule
        // item reaches the viewmodel.
        if (simpleSyntax.state.selectedOperation != null) {
            simpleSyntax.reduce { state.copy(editStatus = TimeTableStatus.Saving) }
            // State is read again after the reduce, but Saving changes only editStatus, so the
            // copied initialScheduleItem is still the baseline.
            viewModel.onApplySuccess(
                isDeleting = false,
                newScheduleItem = simpleSyntax.state.initialScheduleItem.copy(
                    operationList = resultOperationList
                )
            )
        }
    }
}
