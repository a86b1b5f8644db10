/*
 * Shows and edits the time-table operations of a selected TOU preset. The screen reads the Orbit
 * container state of TouPresetTimeTableViewModel, turns its operations into OperationState items
 * for the shared TimeTableScreen, and wires each user action to a callback object that calls back
 * into the view model. Side effects from the view model show snackbars, move the bottom sheet and
 * write the updated preset into TouPresetSharedViewModel. Loading starts only if the shared view
 * model holds a selected preset on first composition, and back presses lower the sheet one step
 * before leaving the screen.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.hasAllInfo
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.AddOperationFailed
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.AddOperationSuccess
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.DeleteOperationFailed
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.DeleteOperationSuccess
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.EditOperationFailed
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.EditOperationSuccess
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.ExpandBottomSheet
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.HideBottomSheet
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableSideEffect.PartialExpandBottomSheet
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect
import com.welnelor.common_feature.advanced_tou.time_table.OperationState
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableScreen
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableUIState
import com.welnelor.common_feature.advanced_tou.util.type.TouType
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun TouPresetTimeTableScreen(
    qNavigation: RootNavigation,
    viewModel: TouPresetTimeTableViewModel = hiltViewModel(),
    presetViewModel: TouPresetSharedViewModel,
) {
    // The State object is kept alongside the delegated value so CancelEditCallback gets the State
    // itself and can read the current value when it fires, not a value captured at composition.
    val stateDelegate = viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val state by stateDelegate
    // The sheet starts hidden, and skipHiddenState = false keeps Hidden a reachable value, which
    // the hide() calls in the side effects and the back handler depend on.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false,
        ),
    )

    val bottomSheetState = bottomSheetScaffoldState.bottomSheetState

    val scope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Built once from the system config; its order defines every selectedOperationTypeIndex and
    // the operationTypeList shown to the user, so both must come from this same list.
    val list = remember { TouOperationMode.getList(CommonConfig.systemConfig) }

    // Recomputed only when the operation list, selection or edit status changes; repeat days
    // become their num values, and indexOf gives -1 for a mode that is not in list.
    val operationItems = remember(state.operationList, state.selectedOperation, state.editStatus){
        state.operationList.map { item ->
            OperationState(
                operationId = item.operationId,
                startTime = item.startTime,
                endTime = item.endTime,
                repeatDays = item.daysOfWeek.map { it.num },
                selectedOperationTypeIndex = list.indexOf(TouOperationMode.parseTouOperation(item.operation)),
            )
        }
    }

    // Keyed on the whole state, so any state change rebuilds it; it is null when no operation is
    // selected.
    val selectedOperation = remember(state) {
        state.selectedOperation?.let {  item ->
            OperationState(
                operationId = item.operationId,
                startTime = item.startTime,
                endTime = item.endTime,
                repeatDays = item.daysOfWeek.map { touDay -> touDay.num },
                selectedOperationTypeIndex = list.indexOf(TouOperationMode.parseTouOperation(item.operation)),
            )
        }
    }

    // The constant key runs this once per entry into composition; with no selected preset nothing
    // is loaded.
    LaunchedEffect(true) {
        presetViewModel.selectedPreset?.let {
            viewModel.setInitInfo(
                presetViewModel.siteId,
                it
            )
        }
    }

    // Success branches launch their snackbar in the screen scope so the collector returns at once,
    // while failure branches call showTouSnackBarDirect directly inside the collector.
    viewModel.collectSideEffect { sideEffect ->
        when(sideEffect) {
            AddOperationFailed -> {
                snackBarHostState.showTouSnackBarDirect(
                    message = context.resources.getString(TouSnackBarMessageType.AddOperationFail.resource),
                    snackBarType = SnackBarType.Fail,
                )
            }
            is AddOperationSuccess -> {
                // Writes the preset returned with the side effect into the shared view model, so
                // it holds the preset including the added operation.
                presetViewModel.setSelectedPresetItem(sideEffect.presetItem)
                scope.launch {
                    snackBarHostState.showTouSnackBarDirect(
                        message = context.resources.getString(TouSnackBarMessageType.AddOperationSuccess.resource),
                        snackBarType = SnackBarType.Success,
                    )
                }
            }
            is DeleteOperationSuccess -> {
                // Hiding the sheet and showing the snackbar are launched as separate coroutines,
                // so the sheet animates away while the message is on screen.
                presetViewModel.setSelectedPresetItem(sideEffect.presetItem)
                scope.launch {
                    bottomSheetState.hide()
                }
                scope.launch {
                    snackBarHostState.showTouSnackBarDirect(
                        message = context.resources.getString(TouSnackBarMessageType.DeleteOperationSuccess.resource),
                        snackBarType = SnackBarType.Success,
                    )
                }
            }
            DeleteOperationFailed -> {
                snackBarHostState.showTouSnackBarDirect(
                    message = context.resources.getString(TouSnackBarMessageType.DeleteOperationFail.resource),
                    snackBarType = SnackBarType.Fail,
                )
            }
            // A failed edit uses the generic save-failure message rather than an edit-specific
            // one.
            EditOperationFailed -> {
                snackBarHostState.showTouSnackBarDirect(
                    message = context.resources.getString(TouSnackBarMessageType.SaveFail.resource),
                    snackBarType = SnackBarType.Fail,
                )
            }
            is EditOperationSuccess -> {
                presetViewModel.setSelectedPresetItem(sideEffect.presetItem)
                scope.launch {
                    snackBarHostState.showTouSnackBarDirect(
                        message = context.resources.getString(TouSnackBarMessageType.EditOperationSuccess.resource),
                        snackBarType = SnackBarType.Success,
                    )
                }
            }
            // Sheet moves are suspending animations, so each is launched in the composition scope
            // instead of running inside the collector.
            HideBottomSheet -> scope.launch { bottomSheetState.hide() }
            ExpandBottomSheet -> scope.launch { bottomSheetState.expand() }
            PartialExpandBottomSheet -> scope.launch { bottomSheetState.partialExpand() }
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                snackbar = { Snackbar(it) },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Adding is allowed unless the operation list is full or a save is in progress. Saving
            // needs all three of: status Adding or Editing, pending changes, and a selected
            // operation with all info; for example Editing with hasChanges true but no selected
            // operation gives false.
            TimeTableScreen(
                uiState = TimeTableUIState(
                    touType = TouType.Preset,
                    scheduleName = state.initialPresetItem.presetName,
                    onClickPopBack = PopBackStackCallback(qNavigation),
                    hasChanges = state.hasChanges,
                    onClickEdit = NavigateToEditPresetCallback(qNavigation),
                    isOperationAddEnable = !state.hasFullOperation && state.editStatus != TimeTableStatus.Saving,
                    isSaveEnable = ((state.editStatus == TimeTableStatus.Adding || state.editStatus == TimeTableStatus.Editing)
                            && state.hasChanges
                            && state.selectedOperation?.hasAllInfo == true),
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    bottomSheetOffset = try {
                        // requireOffset throws while the sheet offset is not yet known, such as
                        // before the first layout, so 0f is used until a real offset exists.
                        bottomSheetScaffoldState.bottomSheetState.requireOffset()
                    } catch (e: Exception) {
                        0f
                    },
                    onClickEmptySpace = CancelEditCallback(viewModel, stateDelegate),
                    onClickAddOperation = StartAddOperationCallback(viewModel, scope, bottomSheetState),
                    onClickSaveOperation = SaveOperationCallback(viewModel),
                    onSaveCancel = CancelAddEditCallback(viewModel),
                    onClickDeleteOperation = DeleteOperationCallback(viewModel),
                    operationList = operationItems,
                    onSelectOperation = StartEditOperationCallback(viewModel),
                    selectedOperation = selectedOperation,
                    operationTypeList = list.map { it.title },
                    onSelectStartTime = SetOperationStartTimeCallback(viewModel),
                    onSelectEndTime = SetOperationEndTimeCallback(viewModel),
                    onSelectRepeatDays = SetOperationDaysCallback(viewModel),
                    onSelectOperationType = SetOperationTypeCallback(list, viewModel),
                    timeTableStatus = state.editStatus,
                ),
            )
        }
    }

    // The empty dismiss handler means the user cannot close the dialog; it disappears only when
    // isLoading turns false.
    if (viewModel.isLoading) {
        LoadingProgressDialog(onDismissRequest = {})
    }

    // Back steps the sheet down one level at a time: Expanded goes to PartiallyExpanded,
    // PartiallyExpanded goes to Hidden, and only a hidden sheet pops the back stack, so leaving
    // from an expanded sheet takes three presses.
    BackHandler {
        when(bottomSheetState.currentValue) {
            SheetValue.Expanded -> {
                scope.launch { bottomSheetState.partialExpand() }
            }
            SheetValue.PartiallyExpanded -> {
                scope.launch { bottomSheetState.hide() }
            }

            else -> qNavigation.popBackStack()
        }
    }
}
