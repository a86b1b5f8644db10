/*
 * Holds the screen state for one preset's time table of operations and runs its add, edit and
 * delete flows through an Orbit container. setInitInfo hands the site and preset to
 * SetInitInfoFlow. startAddingOperation or startEditingOperation opens the bottom sheet, the
 * setter intents fill in the selected operation, and saveOperation picks a path. Add and edit move
 * the table to Saving, hide the sheet, call the repository, then either pass the new list to
 * OnSaveSuccessFlow or reset the edit status and post a failure side effect. A Compose loading
 * flag is raised around each repository call, and isCleared decides whether clearEditStatus resets
 * state.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.welnelor.advanced_tou.isOverlapped
import com.welnelor.advanced_tou.updateOperationList
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository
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
class TouPresetTimeTableViewModel @Inject constructor(
    private val advancedTouRepository: CldAdvancedTouRepository,
) : ViewModel(), ContainerHost<TouPresetTimeTableState, TouPresetTimeTableSideEffect> {
    override val container: Container<TouPresetTimeTableState, TouPresetTimeTableSideEffect> = container(
        initialState = TouPresetTimeTableState(),
    )

    /**
     * Kept outside the Orbit state as Compose state, so composition reading isLoading recomposes
     * when a repository call starts or ends.
     */
    private val isLoadingState = mutableStateOf(false)
    private fun setLoading(value: Boolean) {
        isLoadingState.value = value
    }

    val isLoading: Boolean get() = isLoadingState.value

    fun setInitInfo(
        siteId: String,
        presetItem: AdvancedTouPresetItem,
    ) = intent {
        // SetInitInfoFlow is invoked with this intent's syntax scope, so it can read and reduce
        // the container state.
        SetInitInfoFlow(
            presetItem = presetItem,
            siteId = siteId,
        )(this)
    }

    fun startAddingOperation() = intent {
        // Set to true before the sheet opens, so a later clearEditStatus does not reduce until
        // something in the module sets the flag back to false.
        isCleared = true
        reduce(StartAddingOperationReducer)
        postSideEffect(TouPresetTimeTableSideEffect.ExpandBottomSheet)
    }

    fun startEditingOperation(operationId: String) = intent {
        isCleared = true
        // Searches initialPresetItem's operation list, not state.operationList; an unknown id runs
        // no reducer and leaves the sheet closed, though isCleared is still set.
        state.initialPresetItem.operationList.find { it.operationId == operationId }?.let {
            reduce(StartEditingOperationReducer(it))
            postSideEffect(TouPresetTimeTableSideEffect.ExpandBottomSheet)
        }
    }

    fun setOperationStartTime(
        startTime: Pair<Int, Int>,
    ) = intent {
        SetOperationStartTimeSyntax(startTime = startTime)(this)
    }

    fun setOperationEndTime(
        endTime: Pair<Int, Int>,
    ) = intent {
        SetOperationEndTimeSyntax(endTime = endTime)(this)
    }

    fun setOperationDayOfWeeks(
        dayOfWeeks: List<TouDay>,
    ) = intent {
        SetDayOfWeeksFlow(dayOfWeeks = dayOfWeeks)(this)
    }

    fun setOperationType(
        operation: TouOperationMode?,
    ) = intent {
        SetOperationTypeSyntax(operation = operation)(this)
    }

    fun saveOperation() = intent {
        // Only Adding and Editing save, and any other status makes the call a no-op. If
        // selectedOperation is null, the elvis returns from the whole intent and nothing is
        // reduced.
        when (state.editStatus) {
            TimeTableStatus.Adding -> {
                // The overlap check runs on a candidate list built by updateOperationList, so
                // state.operationList is unchanged until the repository call succeeds.
                if (
                    state.operationList.updateOperationList(
                        type = OperationUpdateType.Add,
                        operation = state.selectedOperation ?: return@intent,
                    ).isOverlapped()
                ) {
                    reduce(AddingOverlappedReducer)
                } else {
                    // addOperation launches its own intent and does not run inside this one.
                    addOperation()
                }
            }

            TimeTableStatus.Editing -> {
                if (
                    state.operationList.updateOperationList(
                        type = OperationUpdateType.Edit,
                        operation = state.selectedOperation ?: return@intent,
                    ).isOverlapped()
                ) {
                    reduce(EditingOverlappedReducer)
                } else {
                    editOperation()
                }
            }

            else -> {}
        }
    }

    private fun addOperation() = intent {
        state.selectedOperation?.let { operation ->
            setLoading(true)
            // Moves the table to Saving and hides the sheet before the request, so the sheet
            // is already closed when the result arrives.
            reduce(AddOperationSavingReducer)
            postSideEffect(TouPresetTimeTableSideEffect.HideBottomSheet)
            // The operation's own operationId is sent as the id for the new operation.
            val result = advancedTouRepository.addPresetOperation(
                siteId = state.siteId,
                presetId = state.initialPresetItem.presetId,
                operationId = operation.operationId,
                operation = operation,
            )
            // Cleared before the result is inspected, so the flag drops for every result type.
            setLoading(false)
            when (result) {
                is SourceResult.Success -> {
                    // The new list is built from state as it stands after the call, with the saved
                    // operation applied through updateOperationList.
                    onSaveSuccess(
                        type = OperationUpdateType.Add,
                        newOperationList = state.operationList.updateOperationList(
                            type = OperationUpdateType.Add,
                            operation = operation,
                        ),
                    )
                }

                is SourceResult.Error -> {
                    // The sheet is already hidden here, so a failure returns the table to None and
                    // drops the selection instead of reopening the editor.
                    reduce { state.copy(editStatus = TimeTableStatus.None, selectedOperation = null) }
                    postSideEffect(TouPresetTimeTableSideEffect.AddOperationFailed)
                }

                else -> {}
            }
        }
    }

    private fun editOperation() = intent {
        state.selectedOperation?.let { operation ->
            setLoading(true)
            // The same order as in addOperation: move to Saving, hide the sheet, then call
            // the repository.
            reduce(EditOperationSavingReducer)
            postSideEffect(TouPresetTimeTableSideEffect.HideBottomSheet)
            // Unlike the add request, no separate operationId is passed; the repository gets it
            // only through the operation itself.
            val result = advancedTouRepository.updatePresetOperation(
                siteId = state.siteId,
                presetId = state.initialPresetItem.presetId,
                operation = operation,
            )
            setLoading(false)
            when (result) {
                is SourceResult.Success -> {
                    onSaveSuccess(
                        type = OperationUpdateType.Edit,
                        newOperationList = state.operationList.updateOperationList(
                            type = OperationUpdateType.Edit,
                            operation = operation,
                        ),
                    )
                }

                is SourceResult.Error -> {
                    reduce { state.copy(editStatus = TimeTableStatus.None, selectedOperation = null) }
                    postSideEffect(TouPresetTimeTableSideEffect.EditOperationFailed)
                }

                else -> {}
            }
        }
    }

    fun cancelAddEdit(isReset: Boolean) = intent {
        // Resolves to the cancelAddEdit function that takes a syntax and isReset, not to this
        // member, which takes only isReset.
        cancelAddEdit(syntax = this, isReset = isReset)
    }

    /**
     * Unlike add and edit, delete checks no edit status and never moves to Saving. On error it
     * leaves editStatus and selectedOperation as they were and only posts DeleteOperationFailed.
     */
    fun deleteOperation() = intent {
        state.selectedOperation?.let { operation ->
            setLoading(true)
            val result = advancedTouRepository.deletePresetOperation(
                siteId = state.siteId,
                presetId = state.initialPresetItem.presetId,
                operationId = operation.operationId,
            )
            setLoading(false)
            when (result) {
                is SourceResult.Success -> {
                    onSaveSuccess(
                        type = OperationUpdateType.Delete,
                        newOperationList = state.operationList.updateOperationList(
                            type = OperationUpdateType.Delete,
                            operation = operation,
                        ),
                    )
                }

                is SourceResult.Error -> postSideEffect(TouPresetTimeTableSideEffect.DeleteOperationFailed)

                else -> {}
            }
        }
    }

    private fun onSaveSuccess(
        type: OperationUpdateType,
        newOperationList: List<AdvancedTouOperation>,
    ) = intent {
        // Passes the update type, the list the change produced and this view model into
        // OnSaveSuccessFlow, which runs in this intent's syntax scope.
        OnSaveSuccessFlow(
            newOperationList = newOperationList,
            updateType = type,
            viewModel = this@TouPresetTimeTableViewModel,
        )(this)
    }

    /**
     * Read and reset by clearEditStatus. startAddingOperation and startEditingOperation also set
     * it to true, and being internal it can be changed elsewhere in the module.
     */
    internal var isCleared = true
    fun clearEditStatus() = intent {
        // When the flag is already true, the call reduces nothing and only leaves the flag true.
        if (!isCleared) reduce(ClearEditStatusNoneReducer)
        isCleared = true
    }
}
