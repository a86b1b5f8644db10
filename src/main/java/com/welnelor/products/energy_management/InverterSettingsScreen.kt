/*
 * Renders the inverter energy-management settings: an operation-mode picker and, only when the
 * mode is TimeBaseMode, start and end date fields plus weekday and weekend TOU schedule tables.
 * Persistent values come from the view model's Orbit state flow. Local saveable flags hold sheet
 * visibility, the date field being edited and the saved dialog. Picking a mode or a date calls
 * into the view model, which emits new state that recomposes the screen. The save button calls
 * setEnergyPolicy, an OnSuccessSaveInverterSetting side effect opens the confirmation dialog, and
 * both bottom sheets share one sheet state and coroutine scope.
 */
package com.welnelor.products.energy_management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.common_feature.core.util.getTitle
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.Gray23Divider
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.EmptyTableResult
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.gray17
import com.welnelor.design.component.gray23
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.white
import com.welnelor.domain.constants.CldTouMode
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.design.R
import com.welnelor.products.utils.getTitle
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Builds a predicate over picker millis that converts the value with toDateTimeWithUTC and accepts
 * it only when the result is strictly after 00:00 of the day before today. Example: on the 10th
 * the cut-off is the 9th at 00:00, so a value landing on the 9th at midnight fails and one landing
 * on the 10th at midnight passes.
 */
fun dateValidator(): (Long) -> Boolean {
    return { utcTimeMillis: Long ->
        val selectedDate = utcTimeMillis.toDateTimeWithUTC()?.toLocalDateTime()
        // withMillisOfDay(0) drops the time of day before stepping back, so the cut-off is a
        // midnight in the device's default zone rather than the current clock time minus 24 hours.
        val yesterday = LocalDateTime.now().withMillisOfDay(0).minusDays(1)
        // A conversion that yields null makes the elvis fall back to false, so that day is
        // rejected instead of throwing.
        selectedDate?.isAfter(yesterday) ?: false // 오늘 이후 날짜만 선택 가능
    }
}

/**
 * The opt-in covers the experimental Material 3 date picker and modal bottom sheet state APIs used
 * below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InverterSettingsScreen(
    rootNavigation: RootNavigation,
    viewModel: InverterSettingViewModel,
) {
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED and
    // resume with the latest value.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // The sheet and dialog flags use rememberSaveable, so a sheet or dialog that was open before a
    // configuration change is shown again afterwards.
    var showEnergyModeBottomSheet by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // One sheet state serves both the mode sheet and the date sheet, and skipPartiallyExpanded
    // makes each open straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val verticalScrollState = rememberScrollState()
    var showDatePickerBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Days that fail isSelectableDate are drawn with disabledDayContentColor and cannot be picked;
    // the check applies the same rule as dateValidator, written inline.
    val datePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val selectedDate =
                    utcTimeMillis.toDateTimeWithUTC()?.toLocalDateTime()
                val yesterday = LocalDateTime.now().withMillisOfDay(0).minusDays(1)
                return selectedDate?.isAfter(yesterday) ?: false
            }
        },
    )
    // Decides which date setSelectDate writes, the sheet title, and whether the permanent checkbox
    // appears. It is saveable so a reopened sheet after recreation still targets the same field.
    var selectDateType by rememberSaveable { mutableStateOf(TouDateType.Start) }
    var showSavedDialog by rememberSaveable { mutableStateOf(false) }

    // Tou 모드에서 저장 가능한지에 대한 여부
    val enableTouSave by remember {
        // derivedStateOf reads the delegated state value, so it re-evaluates whenever the flow
        // emits even though remember has no keys. It checks endDate but not isEndDatePermanent, so
        // a TimeBaseMode save stays disabled until endDate is non-null. Example: both dates set,
        // two weekday entries and an empty weekend list gives false.
        derivedStateOf {
            state.startDate != null &&
                    state.endDate != null &&
                    state.touWeekendSchedule.isNotEmpty() &&
                    state.touWeekdaySchedule.isNotEmpty()
        }
    }

    // 저장 성공 Dialog 표시
    viewModel.collectSideEffect {
        // Only the save-success effect is handled here, and every other side effect falls into the
        // else branch and is ignored by this screen.
        when (it) {
            InverterSettingSideEffect.OnSuccessSaveInverterSetting -> {
                showSavedDialog = true
            }

            else -> Unit
        }
    }

    // The Scaffold padding keeps the scrolling column clear of the toolbar and the save bar.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.energy_management),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_save),
                onClick = {
                    viewModel.setEnergyPolicy()
                },
                enabled = when (state.operationMode) {
                    // In every other mode, including a null operation mode, the save button is
                    // always enabled.
                    OperationMode.TimeBaseMode -> enableTouSave
                    else -> true
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(verticalScrollState),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                QTextView(
                    text = stringResource(R.string.operation_mode),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            /**
             * 운영 모드
             */

            QTextFieldButton(
                text = state.operationMode?.getTitle() ?: stringResource(R.string.common_select),
                trailingIcon = QIcons.ArrowDown,
                onClick = {
                    showEnergyModeBottomSheet = true
                }
            )
            Spacer(modifier = Modifier.Companion.height(24.dp))
            // The date fields and schedule tables are composed only for TimeBaseMode, and other
            // modes show just the mode picker.
            if (state.operationMode == OperationMode.TimeBaseMode) {
                // TOU 모드 특정 일자 선택
                TouDateSelect(
                    startDate = state.startDate.format(QDateFormat.TouDate),
                    endDate = if (state.isEndDatePermanent) stringResource(R.string.permanent) else state.endDate.format(
                        QDateFormat.TouDate
                    ),
                    onClickStartDate = {
                        selectDateType = TouDateType.Start
                        showDatePickerBottomSheet = true
                    },
                    onClickEndDate = {
                        selectDateType = TouDateType.End
                        showDatePickerBottomSheet = true
                    },
                )
                // Both tables show their count against the same viewModel.scheduleMaxCount, and
                // each gets its own edit action built from the view model and the root navigation.
                Spacer(modifier = Modifier.Companion.height(24.dp))
                // 평일 TOU 모드 결과
                TouSchedule(
                    title = stringResource(R.string.ess_inverter_txt_8),
                    schedules = state.touWeekdaySchedule,
                    scheduleMaxCount = viewModel.scheduleMaxCount,
                    onClickEdit = SelectWeekdayTouAction(viewModel, rootNavigation),
                )
                Spacer(modifier = Modifier.Companion.height(24.dp))
                // 주말 TOU 모드 결과
                TouSchedule(
                    title = stringResource(R.string.ess_inverter_txt_9),
                    schedules = state.touWeekendSchedule,
                    scheduleMaxCount = viewModel.scheduleMaxCount,
                    onClickEdit = SelectWeekendTouAction(viewModel, rootNavigation),
                )
                Spacer(modifier = Modifier.Companion.height(60.dp))
            }
        }
    }
    // 에너지 모드 설정 BottomSheet
    if (showEnergyModeBottomSheet) {
        // Titles are mapped in list order, so the index from indexOf lines up with the rows;
        // indexOf returns -1 when the mode is null or absent from the list. A selection is
        // forwarded to setSelectEnergyMode and closes the sheet in the same callback.
        RadioBottomSheet(
            title = stringResource(R.string.operation_mode),
            itemList = state.operationModeList.map {
                it.getTitle()
            },
            sheetState = sheetState,
            selectedItemIndex = state.operationModeList.indexOf(state.operationMode),
            onItemSelected = {
                viewModel.setSelectEnergyMode(it)
                showEnergyModeBottomSheet = false
            },
            onDismissRequest = {
                showEnergyModeBottomSheet = false
            },
            scope = coroutineScope,
        )
    }
    // 특정 날짜 선택 BottomSheet
    if (showDatePickerBottomSheet) {
        // The sheet title and the permanent checkbox both follow selectDateType, which each date
        // field callback sets just before raising the visibility flag.
        QBottomSheet(
            content = {
                Column {
                    // With the title, the headline and the mode toggle removed, only the calendar
                    // grid is shown, so a date can only be entered by tapping a selectable day.
                    DatePicker(
                        state = datePickerState,
                        modifier = Modifier,
                        title = null,
                        headline = null,
                        showModeToggle = false,
                        colors = DatePickerDefaults.colors(
                            containerColor = MaterialTheme.colorScheme.background,
                            weekdayContentColor = Color.Black,
                            subheadContentColor = MaterialTheme.colorScheme.gray33,
                            yearContentColor = MaterialTheme.colorScheme.gray71,
                            currentYearContentColor = MaterialTheme.colorScheme.qPrimary,
                            selectedYearContainerColor = MaterialTheme.colorScheme.qPrimary,
                            disabledDayContentColor = MaterialTheme.colorScheme.gray33,
                            todayDateBorderColor = MaterialTheme.colorScheme.qPrimary,
                            selectedDayContainerColor = MaterialTheme.colorScheme.qPrimary,
                            todayContentColor = MaterialTheme.colorScheme.gray71,
                            selectedDayContentColor = MaterialTheme.colorScheme.white,
                        ),
                    )
                    // The permanent option belongs to the end date only, and ticking it updates
                    // the view model at once, without waiting for the Done button.
                    if (selectDateType == TouDateType.End) {
                        Gray25Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 1.dp,
                        )
                        PermanentDateCheckBox(
                            isChecked = state.isEndDatePermanent,
                            onChecked = {
                                viewModel.setEndDatePermanent(
                                    it
                                )
                            },
                        )
                    }
                    Spacer(modifier = Modifier.Companion.size(16.dp))
                    QButton(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 8.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.common_btn_done),
                    ) {
                        // setSelectDate reads the selection from the picker state before the sheet
                        // closes, so this order matters. One picker state serves both start and
                        // end, so reopening the sheet shows the last picked day for either type.
                        viewModel.setSelectDate(selectDateType, datePickerState.selectedDateMillis)
                        showDatePickerBottomSheet = false
                    }
                }
            },
            title = if (selectDateType == TouDateType.Start) {
                // Every type other than Start gets the end-date title.
                stringResource(R.string.start_date)
            } else {
                stringResource(R.string.end_date)
            },
            onDismissRequest = {
                showDatePickerBottomSheet = false
            },
            sheetState = sheetState,
            scope = coroutineScope,
            trailingIcon = R.drawable.ic_cancel,
            onTrailingIconClick = { showDatePickerBottomSheet = false },
        )
    }

    // 저장 성공 다이얼로그
    if (showSavedDialog) {
        // The trailing lambda clears the flag, and the dialog comes back only with the next
        // success side effect.
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = stringResource(R.string.saved) + "!",
            )
        ) {
            showSavedDialog = false
        }
    }

    // 로딩 표시
    if (state.isLoading) {
        // The trailing lambda does nothing, so this dialog goes away only when state.isLoading
        // becomes false.
        LoadingProgressDialog {
        }
    }
}

/**
 * Stacks the start and end date fields 24 dp apart. It shows the strings it receives, which the
 * caller has already formatted, and passes each tap unchanged to its callback. It holds no state
 * of its own.
 */
@Composable
fun TouDateSelect(
    startDate: String,
    endDate: String,
    onClickStartDate: () -> Unit,
    onClickEndDate: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        QTextFieldButton(
            label = stringResource(R.string.start_date),
            hint = stringResource(R.string.common_select),
            text = startDate,
            trailingIcon = QIcons.ArrowRight,
            onClick = onClickStartDate
        )
        QTextFieldButton(
            label = stringResource(R.string.end_date),
            hint = stringResource(R.string.common_select),
            text = endDate,
            trailingIcon = QIcons.ArrowRight,
            onClick = onClickEndDate
        )
    }
}

/**
 * Draws a header with the title, a used/max count and an edit button, then a bordered table with
 * one numbered row per schedule. Example: three entries and a maximum of 4 show "3/4" and rows 01
 * to 03. An empty list shows EmptyTableResult under the column header instead of any rows.
 */
@Composable
fun TouSchedule(
    title: String,
    schedules: List<TouTimeMode>,
    scheduleMaxCount: Int,
    onClickEdit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        ) {
            QTextView(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                QTextView(
                    modifier = Modifier.padding(end = 12.dp),
                    text = "${schedules.size}/$scheduleMaxCount",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The clip comes before background and clickable, so both the gray fill and the
                // touch ripple follow the 12 dp rounded corners.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.gray17)
                        .clickable {
                            onClickEdit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    QIcon(
                        icon = QIcons.Edit,
                    )
                }
            }
        }
        // The border wraps the header, the divider and every row, so the table grows with the list
        // instead of scrolling on its own; scrolling comes from the outer screen column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .wrapContentHeight()
                .border(
                    1.dp, MaterialTheme.colorScheme.gray23,
                    shape = RoundedCornerShape(12.dp),
                ),
        ) {
            Row {
                // The fixed 58 dp number column matches the one in each data row, so the header
                // text and the row text line up.
                Box(
                    modifier = Modifier.width(58.dp),
                ) {
                    QTextView(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .padding(vertical = 12.dp),
                        text = stringResource(R.string.inverter_settings_number),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray33,
                    )
                }
                QTextView(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 12.dp),
                    text = stringResource(R.string.setttings),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33,
                )
            }
            Gray23Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
            )
            if (schedules.isEmpty()) {
                EmptyTableResult(modifier = Modifier.padding(16.dp))
            }
            // ***리스트 데이터***
            for (index in 0 until schedules.size) {
                // Each pass renders one schedule entry, and indices run from 0 up to size minus
                // one.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier = Modifier.width(58.dp),
                        ) {
                            // %02d pads to two digits, so index 0 shows 01 and index 11 shows 12,
                            // while a hundredth entry would show 100.
                            QTextView(
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .padding(vertical = 12.dp),
                                text = String.format("%02d", index + 1),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                                color = MaterialTheme.colorScheme.gray33,
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 16.dp)
                                .padding(vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row {
                                // getOrNull always finds an element here because index stays
                                // inside 0 until size, so the empty-string fallback applies only
                                // when startTime itself is null.
                                QTextView(
                                    text = schedules.getOrNull(index)?.startTime ?: "",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                QTextView(
                                    text = " ~ ${schedules.getOrNull(index)?.endTime}",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                            // Manual entries add the signed power: isPowerPlus true gives "+", and
                            // false or null gives "-". Example: value 300 with isPowerPlus false
                            // renders "<title> / -300W". Every other mode shows only its title.
                            if (schedules.getOrNull(index)?.mode == CldTouMode.Manual) {
                                val modeTitle = schedules.getOrNull(index)?.mode?.getTitle() ?: ""
                                val sign = if (schedules.getOrNull(index)?.isPowerPlus == true) "+" else "-"
                                QTextView(
                                    text = "$modeTitle / $sign${schedules.getOrNull(index)?.value}W",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            } else {
                                QTextView(
                                    text = schedules.getOrNull(index)?.mode?.getTitle() ?: "",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A stateless checkbox row whose tick always mirrors the isChecked passed in. Each toggle sends
 * the new value to onChecked, so the box changes only after the caller's state changes.
 */
@Composable
fun PermanentDateCheckBox(
    isChecked: Boolean,
    onChecked: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The colors give the checked box the primary color and the unchecked box gray33.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onChecked,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.qPrimary,
                uncheckedColor = MaterialTheme.colorScheme.gray33,
            ),
        )
        QTextView(
            text = stringResource(R.string.permanent),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
