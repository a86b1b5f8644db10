/*
 * Runs the time table screen of a time-of-use schedule, turning user actions into Orbit intents
 * that add, edit, save or delete one operation. Simple setters hand off to action functions. Add,
 * edit and save choose reducers and post bottom-sheet side effects. Saving merges the selected
 * operation into the working list. An overlap keeps the sheet partly expanded, while a clean
 * result sets the status to Saving and hands a new schedule item to onApplySuccess.
 */
package com.welnelor.advanced_tou.schedule.time_table

import androidx.lifecycle.ViewModel
import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TouScheduleTimeTableViewModel @Inject constructor() : ViewModel(),
    ContainerHost<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect> {
    override val container: Container<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect> =
        container(TouScheduleTimeTableState())

    /**
     * Starts true, so clearEditStatus does nothing until other code sets this to false. Starting
     * an add or an edit sets it back to true.
     */
    internal var isCleared = true

    fun setInitInfo(scheduleItem: AdvancedTouScheduleItem) = intent {
        setInitInfoAction(scheduleItem)
    }

    fun startAddingOperation() = intent {
        isCleared = true
        reduce(TouScheduleTimeTableViewModelStartAddingOperationReducer)
        postSideEffect(TouScheduleTimeTableSideEffect.ExpandBottomSheet)
    }

    fun startEditingOperation(operationId: String) = intent {
        isCleared = true
        // Looks the operation up in the initial schedule item, not in the working list. An unknown
        // id ends the intent with no state change and no side effect.
        val operation = state.initialScheduleItem
            .operationList
            .find { it.operationId == operationId } ?: return@intent
        reduce(TouScheduleTimeTableViewModelStartEditingOperationReducer(operation))
        postSideEffect(TouScheduleTimeTableSideEffect.ExpandBottomSheet)
    }

    fun setOperationStartTime(startTime: Pair<Int, Int>) = intent {
        setOperationStartTimeAction(startTime)
    }

    fun setOperationEndTime(endTime: Pair<Int, Int>) = intent {
        setOperationEndTimeAction(endTime)
    }

    fun setOperationDayOfWeeks(dayOfWeeks: List<TouDay>) = intent {
        setOperationDayOfWeeksAction(dayOfWeeks)
    }

    fun setOperationType(operation: TouOperationMode?) = intent {
        setOperationTypeAction(operation)
    }

    fun saveOperation() = intent {
        // Both adding and editing merge with the Add update type. A null selectedOperation ends
        // the intent before any list is built.
        val editingOperationList = state.operationList
            .updateOperationList(
                type = OperationUpdateType.Add,
                operation = state.selectedOperation ?: return@intent
            )

        // Any status other than Adding or Editing, such as Saving, drops the save with no state
        // change.
        when (state.editStatus) {
            TimeTableStatus.Adding -> {
                if (editingOperationList.isOverlapped()) {
                    reduce(SaveOperationAddingReducer)
                    postSideEffect(TouScheduleTimeTableSideEffect.PartialExpandBottomSheet)
                } else {
                    applyOperation(editingOperationList)
                }
            }

            TimeTableStatus.Editing -> {
                if (editingOperationList.isOverlapped()) {
                    reduce(SaveOperationEditingReducer)
                    postSideEffect(TouScheduleTimeTableSideEffect.PartialExpandBottomSheet)
                } else {
                    applyOperation(editingOperationList)
                }
            }

            else -> return@intent
        }
    }

    /**
     * Launches a separate intent. The status becomes Saving before onApplySuccess runs, so a
     * saveOperation arriving meanwhile falls into the else branch.
     */
    private fun applyOperation(
        resultOperationList: List<AdvancedTouOperation>
    ) = intent {
        reduce { state.copy(editStatus = TimeTableStatus.Saving) }
        onApplySuccess(false, state.initialScheduleItem.copy(operationList = resultOperationList))
    }

    fun deleteOperation() = intent {
        state.selectedOperation ?: return@intent
        // Passes true for isDeleting along with the current working list.
        onApplySuccess(true, state.initialScheduleItem.copy(operationList = state.operationList))
    }

    internal fun onApplySuccess(
        isDeleting: Boolean,
        newScheduleItem: AdvancedTouScheduleItem
    ) = intent {
        // The action gets this ViewModel so it can call back into it. It is then run inside this
        // intent's scope.
        OnApplySuccessAction(newScheduleItem, this@TouScheduleTimeTableViewModel, isDeleting)(this)
    }

    fun cancelAddEdit(isReset: Boolean) = intent {
        CancelAddEditAction(isReset)(this)
    }

    internal fun clearEditStatus() = intent {
        // Reduces only when the flag is false, then resets the flag, so a repeated call reduces at
        // most once.
        if (isCleared.not()) {
            reduce(ClearEditStatusReducer)
        }
        isCleared = true
    }
}
