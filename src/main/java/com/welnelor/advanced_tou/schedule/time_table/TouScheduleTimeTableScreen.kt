/*
 * Renders the time table for one time-of-use schedule by turning the orbit state of
 * TouScheduleTimeTableViewModel into a TimeTableUIState for the shared TimeTableScreen. On first
 * composition the view model is seeded from the schedule held in TouScheduleSharedViewModel. User
 * actions go to view model methods, which update state. The view model's side effects move the
 * bottom sheet and push saved schedules back to the shared view model. Back presses step the sheet
 * down one level before leaving the screen.
 */
package com.welnelor.advanced_tou.schedule.time_table

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.hasAllInfo
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.advanced_tou.time_table.OperationState
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableScreen
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableUIState
import com.welnelor.common_feature.advanced_tou.util.type.TouType
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun TouScheduleTimeTableScreen(
    qNavigation: RootNavigation,
    model: TouScheduleTimeTableViewModel = hiltViewModel(),
    sharedViewModel: TouScheduleSharedViewModel,
) {
    val uiState by model.container.stateFlow.collectAsStateWithLifecycle()

    // The key true never changes, so this runs once per composition lifetime. If the shared view
    // model has no selected schedule, the view model keeps whatever initial item its own state
    // holds.
    LaunchedEffect(true) {
        val item = sharedViewModel.selectedSchedule
        if (item != null) {
            model.setInitInfo(scheduleItem = item)
        }
    }

    // The sheet starts Hidden, and skipHiddenState is false so hide() can return to Hidden.
    // HideBottomSheet, TouScheduleUpdated and the back handler all rely on reaching that state.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false,
    )
    val sheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val coroutineScope = rememberCoroutineScope()

    // This holds a Boolean, not a list. It is recomputed on every uiState change and is true when
    // the shared view model has marked the current schedule id as changed, which drives
    // isSaveRequired.
    val changedScheduleIdList = remember(uiState) {
        sharedViewModel.changedScheduleIdList.contains(uiState.initialScheduleItem.id)
    }

    val scheduleDateRange = remember(uiState.initialScheduleItem) {
        val initialScheduleItem = uiState.initialScheduleItem
        "${initialScheduleItem.startDate?.let { it.format(QDateFormat.AdvancedTouScheduleDate) }} ~ ${initialScheduleItem.endDate?.let { it.format(QDateFormat.AdvancedTouScheduleDate) }}"
    }

    // The list is built once from the system config. Its order defines the indices used by
    // operationTypeList, selectedOperationTypeIndex and onSelectOperationType, so all three must
    // keep reading from this same list.
    val touOperationModes = remember {
        TouOperationMode.getList(CommonConfig.systemConfig)
    }
    val operationStates = remember(
        uiState.operationList,
        uiState.selectedOperation,
        uiState.editStatus,
    ) {
        // Each operation's code is parsed to a mode, and its position in touOperationModes becomes
        // the selected index. A parsed mode that is not in the list gives indexOf's -1.
        uiState.operationList.map { operation ->
            OperationState(
                operationId = operation.operationId,
                startTime = operation.startTime,
                endTime = operation.endTime,
                repeatDays = operation.daysOfWeek.map { it.num },
                selectedOperationTypeIndex = touOperationModes.indexOf(
                    TouOperationMode.parseTouOperation(
                        code = operation.operation
                    )
                )
            )
        }
    }
    // This is keyed on the whole uiState and is null when no operation is selected, which
    // TimeTableScreen receives as selectedOperation.
    val selectedOperationState = remember(uiState) {
        uiState.selectedOperation?.let { selectedOperation ->
            OperationState(
                operationId = selectedOperation.operationId,
                startTime = selectedOperation.startTime,
                endTime = selectedOperation.endTime,
                repeatDays = selectedOperation.daysOfWeek.map { it.num },
                selectedOperationTypeIndex = touOperationModes.indexOf(
                    TouOperationMode.parseTouOperation(
                        code = selectedOperation.operation
                    )
                ),
            )
        }
    }

    // Save is enabled only while adding or editing, when there are unsaved changes and the
    // selected operation hasAllInfo. A null selection counts as false. Adding is disabled once
    // hasFullOperation is set.
    TimeTableScreen(
        uiState = TimeTableUIState(
            touType = TouType.Schedule,
            scheduleName = uiState.initialScheduleItem.scheduleName,
            date = scheduleDateRange,
            isSaveRequired = changedScheduleIdList,
            onClickEdit = {
                qNavigation.navigateToAdvancedTou("EditSchedule")
            },
            hasChanges = uiState.hasChanges,
            onClickPopBack = {
                qNavigation.popBackStack()
            },
            isOperationAddEnable = !uiState.hasFullOperation,
            isSaveEnable = ((
                    uiState.editStatus == TimeTableStatus.Adding
                    || uiState.editStatus == TimeTableStatus.Editing
                    ) && uiState.hasChanges && (uiState.selectedOperation?.hasAllInfo ?: false)
            ),
            bottomSheetScaffoldState = sheetScaffoldState,
            bottomSheetOffset = try {
                // requireOffset throws until the sheet has been measured, for example on the first
                // frame, so the catch falls back to an offset of 0.
                sheetScaffoldState.bottomSheetState.requireOffset()
            } catch (e: Exception) {
                0f
            },
            onClickAddOperation = {
                model.startAddingOperation()
            },
            onClickSaveOperation = {
                model.saveOperation()
            },
            onSaveCancel = { shouldExit ->
                model.cancelAddEdit(isReset = shouldExit)
            },
            onClickDeleteOperation = {
                model.deleteOperation()
            },
            operationTypeList = touOperationModes.map { it.title },
            operationList = operationStates,
            onClickEmptySpace = {
                model.cancelAddEdit(isReset = !uiState.hasChanges)
            },
            selectedOperation = selectedOperationState,
            onSelectOperation = { operationId ->
                model.startEditingOperation(operationId = operationId)
            },
            onSelectStartTime = { timeValue ->
                model.setOperationStartTime(timeValue)
            },
            onSelectEndTime = { timeValue ->
                model.setOperationEndTime(timeValue)
            },
            onSelectRepeatDays = { selectedDays ->
                model.setOperationDayOfWeeks(
                    dayOfWeeks = selectedDays.mapNotNull {
                        // Day numbers that parseTouDay cannot map are dropped by mapNotNull, so
                        // the view model only ever receives valid TouDay values.
                        TouDay.parseTouDay(it)
                    }
                )
            },
            onSelectOperationType = { selectedOperationIndex ->
                touOperationModes.getOrNull(selectedOperationIndex)?.let {
                    // getOrNull ignores an out-of-range index such as -1, so no mode is set in
                    // that case.
                    model.setOperationType(operation = it)
                }
            },
            timeTableStatus = uiState.editStatus,
        )
    )

    // Sheet transitions are suspend calls, so each one is launched in the composition's coroutine
    // scope. A TouScheduleUpdated effect first hands the updated schedule to the shared view
    // model, so screens sharing it see the new item, and then hides the sheet.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is TouScheduleTimeTableSideEffect.TouScheduleUpdated -> {
                sharedViewModel.setScheduleItem(sideEffect.scheduleItem)
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            TouScheduleTimeTableSideEffect.ExpandBottomSheet -> {
                coroutineScope.launch {
                    sheetState.expand()
                }
            }
            TouScheduleTimeTableSideEffect.HideBottomSheet -> {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            TouScheduleTimeTableSideEffect.PartialExpandBottomSheet -> {
                coroutineScope.launch {
                    sheetState.partialExpand()
                }
            }
        }
    }

    // Back steps the bottom sheet down one level before leaving the screen
    BackHandler {
        // Expanded goes to PartiallyExpanded, and PartiallyExpanded goes to Hidden. Only when the
        // sheet is already Hidden, or in any other state, does back pop the navigation stack.
        when (sheetState.currentValue) {
            SheetValue.Expanded -> coroutineScope.launch {
                sheetState.partialExpand()
            }
            SheetValue.PartiallyExpanded -> coroutineScope.launch {
                sheetState.hide()
            }
            else -> qNavigation.popBackStack()
        }
    }
}
