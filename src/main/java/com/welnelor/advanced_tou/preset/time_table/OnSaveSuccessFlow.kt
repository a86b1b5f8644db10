/*
 * Handles a successful save of the operation list. It first rebuilds the preset from
 * initialPresetItem with the new operations and reduces it into state together with recalculated
 * selectable days, then branches on the update type. Add and Edit post a success side effect, show
 * a saved status, suspend two seconds and ask the view model to clear the edit status; Delete
 * reduces a done status before posting its side effect.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.selectableTouDayList
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class OnSaveSuccessFlow(
    private val newOperationList: List<AdvancedTouOperation>,
    private val updateType: OperationUpdateType,
    private val viewModel: TouPresetTimeTableViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        // 기존 프리셋 정보에 update 된 operationList만 새로 반영한다.
        val updatedPresetItem = scope.state.initialPresetItem.copy(
            operationList = newOperationList,
        )
        // This reduce runs for every update type, so state holds the new list before any side
        // effect is posted.
        scope.reduce(
            OnSaveSuccessReducer(
                newPresetItem = updatedPresetItem,
                selectableDaysOfWeek = newOperationList.selectableTouDayList(),
                newOperationList = newOperationList
            )
        )

        when (updateType) {
            OperationUpdateType.Add -> {   // operation 추가 저장 요청이 성공으로 끝난 경우
                viewModel.isCleared = false
                scope.postSideEffect(
                    TouPresetTimeTableSideEffect.AddOperationSuccess(
                        updatedPresetItem
                    )
                )
                scope.reduce(OnSaveSuccessSavedReducer)
                // The delay suspends this intent's coroutine, keeping the saved status on screen
                // before clearEditStatus runs.
                delay(2000)

                viewModel.clearEditStatus()
            }

            OperationUpdateType.Edit -> {   // operation 수정 저장 요청이 성공으로 끝난 경우
                viewModel.isCleared = false
                scope.postSideEffect(TouPresetTimeTableSideEffect.EditOperationSuccess(updatedPresetItem))
                scope.reduce(OnSaveSuccessSavedSyncReducer)
                delay(2000)
                viewModel.clearEditStatus()
            }

            OperationUpdateType.Delete -> {    // operation 삭제 요청이 성공으로 끝난 경우
                scope.reduce(OnSaveSuccessSavedDoneReducer)

                scope.postSideEffect(TouPresetTimeTableSideEffect.DeleteOperationSuccess(updatedPresetItem))
            }

            else -> {}
        }
    }
}
