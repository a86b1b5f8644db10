/*
 * Builds the add or edit operation bottom sheet in two forms. The expanded form is a scrollable
 * list of time, repeat-day and operation pickers above a fixed Cancel and Save bar. The partial
 * form is a fixed-height summary of the chosen times, days and operation with the same two
 * buttons. The caller owns the chosen values and gets every change through callbacks. The expanded
 * form keeps only local UI state, which it passes as MutableState objects to
 * OperationBottomSheetLazyColumnContent so that content can write back into it: the picker-scroll
 * flag, the scroll target and both dialog flags. OperationList draws the radio rows for choosing
 * an operation.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.advanced_tou.util.TimeFormatUtil
import com.welnelor.common_feature.advanced_tou.util.helper.Helper
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDayType
import com.welnelor.common_feature.advanced_tou.util.model.getRepeatList
import com.welnelor.common_feature.advanced_tou.util.type.TouType
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.selection.radio.QcRadioListButton
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.theme.white
import kotlinx.coroutines.delay

/**
 * OperationBottomSheetExpandedContent
 * Bottom Sheet의 Expanded State의 컨텐츠 내용을 구성하는 부분입니다.
 *
 */
@Composable
fun OperationBottomSheetExpandedContent(
    modifier: Modifier,
    // Time Table 작업 유형
    type: TouType = TouType.Preset,
    // 현재 시간 Table의 상태
    status: TimeTableStatus = TimeTableStatus.None,
    /** 등록하려는 운영모드의 Start Time 정보. **/
    startTime: Pair<Int, Int>? = null,
    onSelectStartTime: (Pair<Int, Int>) -> Unit = {},
    /** 등록하려는 운영모드의 End Time 정보. **/
    endTime: Pair<Int, Int>? = null,
    onSelectEndTime: (Pair<Int, Int>) -> Unit = {},
    /** 등록하려는 운영모드의 Repeat Days 선택 정보  - Default 없음 **/
    selectedRepeatDays: List<Int> = emptyList(),
    // 선택 가능한 Repeat Days 목록
    selectableRepeatDays: List<Int> = RepeatDayType.entries.map { it.code },
    // 유저가 선택한 daysList
    onSelectRepeatDays: (List<Int>) -> Unit = {},
    /** 등록하려고 하는 운영모드 정보 List **/
    operationTypeList: List<String> = emptyList(),
    /** 유저가 선택한 운영모드에 대한 Index 정보 **/
    selectedOperationTypeIndex: Int? = null,
    onSelectOperationType: (Int) -> Unit = {},
    /** 등록하려는 운영모드가 저장 가능 조건에 부합한지 확인 **/
    isSaveEnable: Boolean = false,
    onClickCancel: () -> Unit = {},
    onClickSave: () -> Unit = {},
    onClickDelete: () -> Unit = {},
) {
    // picker 조작 여부 flag
    val isPickerInScrollState = remember { mutableStateOf(false) }
    // LazyColumn 의 상태 정보
    val lazyListState = rememberLazyListState()
    // 시간 정보 중 겹침이 있는지 확인하는 flag
    val isOverlapped = remember(status) {
        // Overlap is true only for AddingOverlapped and EditingOverlapped. Because remember is
        // keyed on status, it is recomputed only when status changes.
        status in listOf(
            TimeTableStatus.AddingOverlapped,
            TimeTableStatus.EditingOverlapped
        )
    }
    // 수정 중인지 확인하는 flag
    val isEditing = remember(status) {
        // Editing covers both plain Editing and EditingOverlapped, so an overlapping edit still
        // counts as an edit for the content below.
        status in listOf(
            TimeTableStatus.Editing,
            TimeTableStatus.EditingOverlapped
        )
    }
    // 운영 삭제 dialog open 여부 flag
    val showDeleteOperationDialogState = remember {
        // Closed again by dismiss, by cancel and after a confirmed delete, so each path leaves the
        // dialog hidden.
        mutableStateOf(false)
    }
    // UI 에 나타낼 요일 정보
    val repeatListState = remember {
        // Built once from the first selectedRepeatDays and selectableRepeatDays. The remember has
        // no keys, so later changes to those parameters do not rebuild this list here.
        mutableStateOf<List<RepeatDay>>(getRepeatList(selectedRepeatDays, selectableRepeatDays))
    }
    // 운영 설정에 대한 dialog open 여부 flag
    val showOperationInfoDialogState = remember {
        // Set to true from inside the list content and cleared by the info sheet's dismiss
        // callback further down.
        mutableStateOf(false)
    }
    // repeat Day, operation click에 따른 스크롤 이동을 위한 상태
    val operationUiState =
        remember {
            // Holds the operationClick and repeatClick flags. The content gets the MutableState,
            // and the LaunchedEffect below reacts to each new value it writes.
            mutableStateOf(
                AddOperationUIState()
            )
        }

    // 클릭된 항목이 보이도록 잠시 후 해당 위치로 스크롤
    LaunchedEffect(operationUiState.value) {
        // The effect is keyed on the state value. A new value within these 300 ms cancels the
        // pending wait and starts over, so only the latest click causes a scroll.
        delay(300L)
        // operationClick is checked first and wins when both flags are set. With neither flag set,
        // nothing scrolls.
        if (operationUiState.value.operationClick) {
            // Item indices 3 and 2 are positions in the LazyColumn's item list, so they depend on
            // the order in which the content function emits its items.
            lazyListState.animateScrollToItem(3)
        } else if (operationUiState.value.repeatClick) {
            // A repeat-day click scrolls to item index 2, one above the operation target.
            lazyListState.animateScrollToItem(2)
        }
    }

    // The buttons sit in the bottomBar so they stay fixed while the list scrolls. paddingValues is
    // applied to the LazyColumn to keep its last items from ending up under the bar.
    Scaffold(
        bottomBar = {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only forwards onClickCancel; no local state is reset here.
                QcButton(
                    text = stringResource(id = R.string.cancel_txt),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    type = QcButtonType.OUTLINED,
                    onClick = onClickCancel,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The label is save_txt for TouType.Preset and apply_txt for every other type. The
                // button style is DISABLED whenever isSaveEnable is false.
                QcButton(
                    text = stringResource(
                        id = when (type) {
                            TouType.Preset -> R.string.save_txt
                            else -> R.string.apply_txt
                        }
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    type = if (isSaveEnable) QcButtonType.SOLID else QcButtonType.DISABLED,
                    onClick = onClickSave,
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier.padding(paddingValues),
            state = lazyListState,
            contentPadding = PaddingValues(16.dp),
            userScrollEnabled = !isPickerInScrollState.value
        ) {
            // The call returns a function that receives the LazyColumn's scope, so it is invoked
            // with this to emit the rows. The picker flag is handed over as MutableState, and
            // whatever the content writes into it switches off the list's own user scrolling
            // above.
            OperationBottomSheetLazyColumnContent(
                isOverlapped = isOverlapped,
                operationUiState = operationUiState,
                startTime = startTime,
                onSelectStartTime = onSelectStartTime,
                isPickerInScroll = isPickerInScrollState,
                endTime = endTime,
                onSelectEndTime = onSelectEndTime,
                selectedRepeatDays = selectedRepeatDays,
                repeatList = repeatListState,
                onSelectRepeatDays = onSelectRepeatDays,
                operationTypeList = operationTypeList,
                selectedOperationTypeIndex = selectedOperationTypeIndex,
                showOperationInfoDialog = showOperationInfoDialogState,
                onSelectOperationType = onSelectOperationType,
                isEditing = isEditing,
                showDeleteOperationDialog = showDeleteOperationDialogState,
            )(this)
        }

        // Delete Dialog
        if (showDeleteOperationDialogState.value) DeleteOperationDialog(
            onDismiss = { showDeleteOperationDialogState.value = false },
            onClickDeleteButton = {
                onClickDelete()
                showDeleteOperationDialogState.value = false
            },
            onClickCancelButton = { showDeleteOperationDialogState.value = false }
        )
        // operation Info dialog
        if (showOperationInfoDialogState.value) {
            // Shows the operation explanation in a separate sheet that stays open until its
            // onDismissClick clears the flag.
            SetDefaultBottomSheetModel(
                title = stringResource(id = R.string.operation),
                content = {
                    QcText(
                        text = stringResource(id = R.string.tou_operation_action_description),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray33
                    )
                },
                onDismissClick = { showOperationInfoDialogState.value = false }
            )
        }
    }
}

/**
 * A preview that holds start and end in local state, so the pickers can be tried in the preview.
 */
@Preview(showBackground = true)
@Composable
fun ShowAddOperationPreview() {
    // Null until a start time is picked, which shows the placeholder styling.
    val startTimeState =
        remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // Also starts null and is cleared again each time a new start time is picked.
    val endTimeState =
        remember { mutableStateOf<Pair<Int, Int>?>(null) }

    // Choosing a start resets the end to null, so the end must be picked again after every start
    // change.
    OperationBottomSheetExpandedContent(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.white)
            .padding(16.dp),
        startTime = startTimeState.value,
        onSelectStartTime = {
            startTimeState.value = it
            endTimeState.value = null
        },
        endTime = endTimeState.value,
        onSelectEndTime = {
            endTimeState.value = it
        },
        onClickCancel = {}
    )
}

/**
 * OperationBottomSheetPartialExpandedContent
 * Bottom Sheet의 Partial Expanded State의 컨텐츠 내용을 구성하는 부분입니다.
 *
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OperationBottomSheetPartialExpandedContent(
    modifier: Modifier = Modifier,
    // Time Table 작업 유형
    type: TouType = TouType.Preset,
    /** 현재 Time Table 상태. */
    timeTableStatus: TimeTableStatus,
    /** 등록 예정인 운영모드 Start Time */
    startTime: Pair<Int, Int>? = null,
    /** 등록 예정인 운영모드 End Time */
    endTime: Pair<Int, Int>? = null,
    /** 등록 예정인 운영모드 Days */
    days: List<Int> = emptyList(),
    /** 등록 예정인 운영모드 Context */
    operation: String? = null,
    // 저장 가능 여부
    isSaveEnable: Boolean = false,
    onClickCancel: () -> Unit = {},
    onClickSave: () -> Unit = {}
) {
    // 시간 정보 중 겹침이 있는지 확인하는 flag
    val isOverlapped = remember(timeTableStatus) {
        // Same overlap rule as the expanded form: only the two Overlapped statuses count.
        timeTableStatus in listOf(
            TimeTableStatus.AddingOverlapped,
            TimeTableStatus.EditingOverlapped
        )
    }

    // A fixed 212 dp box holds the summary column at the top and the button row pinned to its
    // bottom, with 36 dp of bottom padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(212.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A missing value outranks overlap. With startTime null and status
                // AddingOverlapped, the text is gray33, not qError; a set time in an overlapping
                // status is qError, otherwise gray71.
                QcText(
                    text = TimeFormatUtil.toTimeFormat(startTime),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = when {
                        startTime == null -> MaterialTheme.colorScheme.gray33
                        isOverlapped -> MaterialTheme.colorScheme.qError
                        else -> MaterialTheme.colorScheme.gray71
                    }
                )

                QcText(
                    text = "~",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = when {
                        // The tilde stays gray33 until both ends are set, even when only one of
                        // them is missing.
                        startTime == null || endTime == null -> MaterialTheme.colorScheme.gray33

                        isOverlapped -> MaterialTheme.colorScheme.qError
                        else -> MaterialTheme.colorScheme.gray71
                    }
                )

                QcText(
                    text = TimeFormatUtil.toTimeFormat(endTime),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = when {
                        // The end time uses the same precedence as the start time, but it checks
                        // only endTime.
                        endTime == null -> MaterialTheme.colorScheme.gray33
                        isOverlapped -> MaterialTheme.colorScheme.qError
                        else -> MaterialTheme.colorScheme.gray71
                    }
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // With no days, the select_repeat prompt is shown instead of a formatted day
                // string.
                val dayText = if (days.isEmpty()) {
                    stringResource(id = R.string.select_repeat)
                } else {
                    // days is passed as both the selected and the selectable list. The text shown
                    // is the second element of the pair returned by the helper.
                    Helper.getRepeatDayStrFormat(getRepeatList(days, days)).second
                }

                QcText(
                    text = dayText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = when {
                        // Empty days stay gray33 even when overlapped; chosen days turn qError on
                        // overlap.
                        days.isEmpty() -> MaterialTheme.colorScheme.gray33
                        isOverlapped -> MaterialTheme.colorScheme.qError
                        else -> MaterialTheme.colorScheme.gray71
                    }
                )

                // A 1 dp wide, 14 dp tall gray rule separates the day text from the operation
                // text.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .size(width = 1.dp, 14.dp)
                        .background(color = MaterialTheme.colorScheme.gray25)
                )

                // Both null and an empty string fall back to the select_action prompt.
                val operationText = operation.takeIf { !it.isNullOrEmpty() } ?: stringResource(id = R.string.select_action)

                QcText(
                    text = operationText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = if (operation.isNullOrEmpty()) {
                        MaterialTheme.colorScheme.gray33
                    } else {
                        MaterialTheme.colorScheme.gray71
                    }
                )
            }
        }

        // Same button rules as the expanded bar: save_txt only for Preset, and DISABLED style when
        // saving is not allowed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
                .padding(bottom = 36.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            QcButton(
                text = stringResource(id = R.string.cancel_txt),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                type = QcButtonType.OUTLINED,
                onClick = onClickCancel,
            )
            Spacer(modifier = Modifier.width(10.dp))
            QcButton(
                text = stringResource(
                    id = when (type) {
                        TouType.Preset -> R.string.save_txt
                        else -> R.string.apply_txt
                    }
                ),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                type = if (isSaveEnable) QcButtonType.SOLID else QcButtonType.DISABLED,
                onClick = onClickSave,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ShowAddOperationPartialExpandedPreview() {
    // Six days in Editing status, with both times left null, so the time row shows the gray
    // placeholders.
    val days = listOf(1, 2, 3, 4, 5, 6)
    val operation = stringResource(id = R.string.tou_operation_mode_charge_from_solar)

    OperationBottomSheetPartialExpandedContent(
        timeTableStatus = TimeTableStatus.Editing,
        days = days,
        operation = operation,
        onClickCancel = {},
        onClickSave = {}
    )
}

@Preview(showBackground = true)
@Composable
fun ShowAddOperationPartialExpandedOverFlowPreview() {
    // Seven days with EditingOverlapped. The day and operation text are set, so the days render in
    // qError while the null times stay gray33.
    val days = listOf(1, 2, 3, 4, 5, 6, 7)
    val operation = stringResource(id = R.string.tou_operation_mode_charge_from_solar)

    OperationBottomSheetPartialExpandedContent(
        timeTableStatus = TimeTableStatus.EditingOverlapped,
        days = days,
        operation = operation,
        onClickCancel = {},
        onClickSave = {}
    )
}

/**
 * OperationList
 * AddOperation BottomSheet 의 운영 설정 안의 Operation 의 List 표출
 *
 */
@Composable
fun OperationList(
    itemList: List<String>,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    // 현재 선택된 라디오 버튼의 인덱스
    selectedRadioIndex: Int = 0,
    // 비활성화 상태인 라디오 버튼의 인덱스 리스트
    disabledIndexList: List<Int>? = null,
    // 선택된 항목에 대한 처리
    onSelectedItem: (Int) -> Unit
) {
    // Items are stacked top to bottom in list order, and each row reports its own index.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isEnabled is true when disabledIndexList is null or lacks the index. For example, with
        // [1], only the second row is disabled. An empty itemList emits nothing, so last() below
        // is never reached.
        itemList.forEachIndexed { index, text ->
            val isEnabled = disabledIndexList?.contains(index) != true

            // A row is selected when its index equals selectedRadioIndex. The default 0 selects
            // the first row, and an out-of-range index selects none.
            QcRadioListButton(
                selected = index == selectedRadioIndex,
                text = text,
                enabled = isEnabled,
                onClick = {
                    if (isEnabled) {
                        // The click is forwarded only for enabled rows, so disabled indices never
                        // reach onSelectedItem.
                        onSelectedItem(index)
                    }
                }
            )

            // The check compares text, not position. No divider follows any row whose text equals
            // the last row's text, so a duplicate of the final label also loses its divider.
            if (showDivider && itemList.last() != text) {
                Gray25Divider(modifier = Modifier.padding(horizontal = 8.dp), thickness = 1.dp)
            }
        }
    }
}
