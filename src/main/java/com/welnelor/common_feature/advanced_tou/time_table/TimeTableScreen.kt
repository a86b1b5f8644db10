/*
 * Draws the time table screen: a bottom sheet scaffold whose top bar shows the schedule name,
 * whose body is the time table above an add-operation bottom bar, and whose sheet shows the
 * selected operation. All data and callbacks come in through one TimeTableUIState. The screen owns
 * only two dialog flags, one for leaving the screen and one for closing the operation sheet, and
 * passes them to the sheet, top bar and dialog actions. A LaunchedEffect reacts when the sheet
 * settles at Hidden, either raising the operation dialog or calling onSaveCancel. The two previews
 * build that state from local remembered values, with show and hide calls launched in coroutines.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.LeaveWithoutSavingDialog
import com.welnelor.common_feature.advanced_tou.component.OperationBottomSheetPartialExpandedContent
import com.welnelor.common_feature.advanced_tou.component.QcTimeTable
import com.welnelor.common_feature.advanced_tou.util.type.TouType
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.bottomsheet.QcTitleBottomSheet
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.theme.qBackground

import kotlinx.coroutines.launch

/**
 * Apart from the two dialog flags this holds no state: every sheet movement and edit goes through
 * uiState's callbacks, and the sheet must reach Hidden for the effect below to run.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeTableScreen(
    uiState: TimeTableUIState,
) {
    // Remembered so the flag survives recomposition while uiState changes; the top bar back action
    // and TimeTableContent both read and write it.
    val showBackDialog = remember { mutableStateOf(false) }
    // Set by the hidden-sheet effect and handed to the sheet's cancel action and to
    // TimeTableContent's second dialog.
    val showOperationBackDialog = remember { mutableStateOf(false) }

    // Keyed on the sheet's settled value, so the block reruns only when the sheet lands in a new
    // state, not on every uiState change; hasChanges and timeTableStatus are read as they are at
    // that moment.
    LaunchedEffect(uiState.bottomSheetScaffoldState.bottomSheetState.currentValue) {
        // Only a hide counts; moving between PartiallyExpanded and Expanded does nothing here.
        if (uiState.bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) {
            // A hidden sheet with unsaved edits in any of the four add or edit statuses asks
            // first, e.g. Editing with hasChanges true raises the dialog and onSaveCancel is not
            // called.
            if (uiState.hasChanges &&
                (uiState.timeTableStatus == TimeTableStatus.Adding ||
                 uiState.timeTableStatus == TimeTableStatus.Editing ||
                 uiState.timeTableStatus == TimeTableStatus.AddingOverlapped ||
                 uiState.timeTableStatus == TimeTableStatus.EditingOverlapped)) {
                showOperationBackDialog.value = true
            } else if (uiState.timeTableStatus != TimeTableStatus.Saving &&
                uiState.timeTableStatus != TimeTableStatus.Saved) {
                // Reached without changes, or with changes in None; Saving and Saved are excluded,
                // so a sheet hidden during or after a save never triggers onSaveCancel.
                uiState.onSaveCancel(true)
            }
        }
    }


    // sheetPeekHeight is the partially expanded height, and with swiping disabled the sheet moves
    // only through state calls made by uiState's callbacks.
    BottomSheetScaffold(
        scaffoldState = uiState.bottomSheetScaffoldState,
        sheetPeekHeight = 212.dp,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContainerColor = MaterialTheme.colorScheme.qBackground,
        sheetContentColor = MaterialTheme.colorScheme.qBackground,
        sheetContent = {
            when (uiState.bottomSheetScaffoldState.bottomSheetState.targetValue) {
                // Content switches on targetValue rather than currentValue, so the new layout
                // appears as soon as the sheet starts moving toward it; while heading to Hidden
                // the sheet is empty.
                SheetValue.PartiallyExpanded -> Column(
                    modifier = Modifier.fillMaxHeight(0.7f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Alpha follows the sheet offset, e.g. a bottomSheetOffset of 650 gives 0.5
                    // and 1300 gives 1. With no selection the index falls back to -1, so getOrNull
                    // yields a null operation, as it does for any index outside operationTypeList.
                    OperationBottomSheetPartialExpandedContent(
                        modifier = Modifier.alpha(uiState.bottomSheetOffset / 1300),
                        type = uiState.touType,
                        timeTableStatus = uiState.timeTableStatus,
                        startTime = uiState.selectedOperation?.startTime,
                        endTime = uiState.selectedOperation?.endTime,
                        days = uiState.selectedOperation?.repeatDays ?: emptyList(),
                        operation = uiState.operationTypeList.getOrNull(
                            uiState.selectedOperation?.selectedOperationTypeIndex ?: -1
                        ),
                        isSaveEnable = uiState.isSaveEnable,
                        // With changes, closing asks first through the operation back dialog;
                        // otherwise the add or edit is cancelled.
                        onClickCancel = SheetBackAction(uiState, showOperationBackDialog),
                        onClickSave = SheetSaveAction(uiState)
                    )
                }

                // The full edit form gets 85% of the height, against 70% for the partial summary.
                SheetValue.Expanded -> {
                    Column(
                        modifier = Modifier.fillMaxHeight(0.85f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title follows the status; any other status, such as None or Saving,
                        // gets an empty title.
                        QcTitleBottomSheet(
                            title = when (uiState.timeTableStatus) {
                                TimeTableStatus.Adding -> stringResource(R.string.btn_add_operation)
                                TimeTableStatus.Editing -> stringResource(R.string.edit_operation)
                                TimeTableStatus.AddingOverlapped -> stringResource(R.string.btn_add_operation)
                                TimeTableStatus.EditingOverlapped -> stringResource(R.string.edit_operation)
                                else -> ""
                            }
                        ) { ->
                            OperationSheetContent(uiState, showOperationBackDialog).invoke()
                        }
                    }
                }

                else -> {}

            }

        },
        sheetSwipeEnabled = false,
        sheetDragHandle = { ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.qBackground)
            ) {
                // The drag handle is only 16 dp of spacing in the sheet color, since dragging is
                // turned off.
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
        topBar = {
            QcTopBar(
                title = uiState.scheduleName,
                topBarStyle = QcTopBar.Screen,
                onPopBack = BackPressAction(uiState, showBackDialog),
                trailingIcon = QcImages.Edit,
                onTrailingIconClick = EditTouAction(uiState)
            )
        }
    ) { _ ->
        Scaffold(
            modifier = Modifier,
            bottomBar = {
                AddOperationButtonContent(uiState).invoke()
            },
            content = { innerPadding ->
                TimeTableContent(
                    uiState = uiState,
                    showBackDialog = showBackDialog,
                    showOperationBackDialog = showOperationBackDialog,
                    innerPadding = innerPadding,
                )
            }
        )
    }
}

/**
 * The time table below the top bar, with the two leave dialogs: showBackDialog for leaving the
 * screen with changes, showOperationBackDialog for closing the operation sheet with changes.
 */
@Composable
private fun TimeTableContent(
    uiState: TimeTableUIState,
    showBackDialog: MutableState<Boolean>,
    showOperationBackDialog: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    // innerPadding from the inner Scaffold keeps the table clear of the add-operation bottom bar.
    Column(modifier = Modifier.padding(innerPadding)) {
        // Taps on an operation and on empty space go to uiState; in the preview, empty space hides
        // the sheet.
        QcTimeTable(
            uiState = uiState,
            onClick = SelectOperationAction(uiState),
            onClickEmptySpace = uiState.onClickEmptySpace,
        )
    }
    // The leave and cancel actions receive the flag so they can lower it, and dismissing only
    // lowers it.
    if (showBackDialog.value) {
        LeaveWithoutSavingDialog(
            onClickLeaveButton = ConfirmLeaveScreenAction(uiState, showBackDialog),
            onClickCancelButton = CancelLeaveScreenAction(showBackDialog),
            onDismiss = DismissLeaveScreenDialogAction(showBackDialog),
        )
    }
    // Dismissing this dialog only lowers the flag, leaving the sheet state and the pending edits
    // as they are.
    if (showOperationBackDialog.value) {
        LeaveWithoutSavingDialog(
            onClickLeaveButton = ConfirmLeaveWithChangesAction(uiState, showOperationBackDialog),
            onClickCancelButton = CancelLeaveWithChangesAction(uiState, showOperationBackDialog),
            onDismiss = { showOperationBackDialog.value = false },
        )
    }
}

/**
 * Builds a working state locally. The sheet starts Hidden with skipHiddenState false so it can be
 * hidden again. show and hide suspend, so they run in coroutines from the remembered scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "Light Theme", showBackground = true)
@Composable
fun TimeTableScreenPreview() {
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false
    )
    // The scaffold state wraps the same sheet state, so requireOffset, show and hide below act on
    // the sheet the screen draws.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState)

    // Three fixed operations. Operation 3, for instance, goes from Pair(10, 0) to Pair(18, 30) on
    // repeat days 2 to 5, and its type index 2 picks "type 3" from operationTypeList.
    val operationStateList = remember {
        listOf(
            OperationState(
                operationId = "1",
                startTime = Pair(1, 15),
                endTime = Pair(3, 30),
                repeatDays = listOf(6),
                selectedOperationTypeIndex = 1
            ),
            OperationState(
                operationId = "2",
                startTime = Pair(4, 0),
                endTime = Pair(6, 30),
                repeatDays = listOf(2, 3, 4, 5),
                selectedOperationTypeIndex = 2
            ),
            OperationState(
                operationId = "3",
                startTime = Pair(10, 0),
                endTime = Pair(18, 30),
                repeatDays = listOf(2, 3, 4, 5),
                selectedOperationTypeIndex = 2
            )
        )
    }

    // Null until an operation is tapped, so the sheet fields start empty and the type lookup uses
    // -1.
    val selectedOperation = remember {
        mutableStateOf<OperationState?>(null)
    }

    // Track changes for unsaved modifications
    val hasChanges = remember { mutableStateOf(false) }

    // Needed because show and hide suspend and the callbacks are plain lambdas.
    val coroutineScope = rememberCoroutineScope()

    // The status drives the sheet title and the hidden-sheet effect; it starts as None.
    val displayStatus = remember { mutableStateOf(TimeTableStatus.None) }

    // bottomSheetOffset falls back to 0 when requireOffset throws before the sheet has an offset,
    // which makes the partial summary fully transparent.
    TimeTableScreen(
        uiState = TimeTableUIState(
            touType = TouType.Preset,
            scheduleName = "Schedule 5",
            date = "1 Nov~31 Nov",
            hasChanges = hasChanges.value,
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            bottomSheetOffset = try { bottomSheetState.requireOffset() } catch (_: IllegalStateException) { 0f },
            onClickAddOperation = {
                displayStatus.value = TimeTableStatus.Adding
                coroutineScope.launch {
                    // The status is set before the launch, so the sheet already shows the Adding
                    // layout when it opens.
                    bottomSheetState.show()
                }
            },
            onSaveCancel = {
                hasChanges.value = false
                displayStatus.value = TimeTableStatus.None
                coroutineScope.launch {
                    // Changes and status are cleared before hiding, so the hidden-sheet check that
                    // follows finds nothing to ask about.
                    bottomSheetState.hide()
                }
            },
            onClickEmptySpace = {
                coroutineScope.launch {
                    // Hiding with hasChanges true and an add or edit status makes the screen raise
                    // the operation back dialog instead of cancelling.
                    bottomSheetState.hide()
                }
            },
            operationList = operationStateList,
            selectedOperation = selectedOperation.value,
            onSelectOperation = { operationId ->
                coroutineScope.launch {
                    // show() suspends, so the status and selection are set before the sheet
                    // appears.
                    val operation = operationStateList.find { it.operationId == operationId }
                    // An unknown id leaves selectedOperation null while the sheet still opens in
                    // Editing.
                    displayStatus.value = TimeTableStatus.Editing
                    selectedOperation.value = operation
                    bottomSheetState.show()
                }
            },
            operationTypeList = listOf("type 1", "type 2", "type 3", "type 4", "type 5", "type 6"),
            onSelectStartTime = {
                selectedOperation.value = selectedOperation.value?.copy(startTime = it)
                hasChanges.value = true
            },
            onSelectEndTime = {
                selectedOperation.value = selectedOperation.value?.copy(endTime = it)
                hasChanges.value = true
            },
            onSelectRepeatDays = {
                selectedOperation.value = selectedOperation.value?.copy(repeatDays = it)
                hasChanges.value = true
            },
            timeTableStatus = displayStatus.value,
        )
    )
}

/**
 * Runs with the night UI mode so resources resolve to their dark variants.
 */
@Preview(name = "Dark Theme", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TimeTableScreenPreviewDarkMode() {
    // Wraps the light preview in DarkThemePreview, so both previews share one setup.
    DarkThemePreview {
        TimeTableScreenPreview()
    }
}
