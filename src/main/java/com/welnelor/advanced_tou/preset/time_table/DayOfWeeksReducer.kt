/*
 * Applies a day-of-week selection to the operation under add or edit and, only while an overlap
 * error is shown, decides again whether that error still holds. The overlap check merges the
 * passed operation into the state's operationList through updateOperationList with
 * OperationUpdateType.Add and asks isOverlapped; the merged list only feeds the check and is not
 * stored.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class DayOfWeeksReducer(
    private val selectedOperation: AdvancedTouOperation,
    private val dayOfWeeks: List<TouDay>
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        return context.state.copy(
            selectedOperation = selectedOperation.copy(
                daysOfWeek = dayOfWeeks // dayOfWeeks Drop down에서 선택한 dayOfWeekList 업데이트
            ),
            editStatus = when (context.state.editStatus) {
                // Example: if the new days no longer share a slot with any listed operation, the
                // error clears and the status drops back to Adding.
                TimeTableStatus.AddingOverlapped -> {
                    // 겹치는 시각 에러 상태에서 요일 변경 시 겹침 여부를 다시 판단한다.
                    if (
                        context.state.operationList.updateOperationList(
                            OperationUpdateType.Add,
                            selectedOperation
                        ).isOverlapped()
                    ) {
                        TimeTableStatus.AddingOverlapped
                    } else {
                        TimeTableStatus.Adding
                    }
                }

                // Same check as the adding branch, resolving to EditingOverlapped or Editing.
                TimeTableStatus.EditingOverlapped -> {
                    // 겹치는 시각 에러 상태에서 요일 변경 시 겹침 여부를 다시 판단한다.
                    if (
                        context.state.operationList.updateOperationList(
                            OperationUpdateType.Add,
                            selectedOperation
                        ).isOverlapped()
                    ) {
                        TimeTableStatus.EditingOverlapped
                    } else {
                        TimeTableStatus.Editing
                    }
                }

                else -> {
                    // Statuses without an overlap error, such as None, Adding or Editing, are kept
                    // as they are.
                    context.state.editStatus
                }
            }
        )
    }
}
