package com.welnelor.energy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.MonthPicker
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.YearPicker
import com.welnelor.design.component.colorRoundBackground
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.white
import com.welnelor.energy.util.EnergyTab
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

// Tab row with the selected period label and the calendar, month and year picker bottom sheets.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EnergyTab(
    viewModel: EnergyViewModel,
    state: EnergyState,
    chartSelectedIndex: Int? = null,
    clearSelected: () -> Unit
) {
    // The sheet flags survive configuration changes, so an open sheet reopens after rotation. The
    // click handler sets only one flag at a time.
    var showCalendarBottomSheet by rememberSaveable { mutableStateOf(value = false) }
    var showMonthPickerBottomSheet by rememberSaveable { mutableStateOf(value = false) }
    var showYearPickerBottomSheet by rememberSaveable { mutableStateOf(value = false) }
    // One sheet state is shared by all three sheets. This works only because at most one of them
    // is opened at a time.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .colorRoundBackground(
                    color = MaterialTheme.colorScheme.gray15,
                    cornerRadius = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The chart selection is cleared before the tab changes, so an index from the old
            // tab's chart is never looked up against the new tab's data.
            EnergyTabButton(
                modifier = Modifier.weight(1f),
                tab = EnergyTab.Day,
                selected = state.selectTab == EnergyTab.Day,
                onClick = {
                    clearSelected.invoke()
                    viewModel.setSelectTab(EnergyTab.Day)
                }
            )
            EnergyTabButton(
                modifier = Modifier.weight(1f),
                tab = EnergyTab.Month,
                selected = state.selectTab == EnergyTab.Month,
                onClick = {
                    clearSelected.invoke()
                    viewModel.setSelectTab(EnergyTab.Month)
                }
            )
            EnergyTabButton(
                modifier = Modifier.weight(1f),
                tab = EnergyTab.Year,
                selected = state.selectTab == EnergyTab.Year,
                onClick = {
                    clearSelected.invoke()
                    viewModel.setSelectTab(EnergyTab.Year)
                }
            )
            EnergyTabButton(
                modifier = Modifier.weight(1f),
                tab = EnergyTab.Lifetime,
                selected = state.selectTab == EnergyTab.Lifetime,
                onClick = {
                    clearSelected.invoke()
                    viewModel.setSelectTab(EnergyTab.Lifetime)
                }
            )
        }
        Gray25Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            QTextView(
                modifier = Modifier.weight(1f),
                text = if (chartSelectedIndex != null) viewModel.getTimeLineAtIndex(chartSelectedIndex) else state.timeline,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )

            // The Lifetime tab has no single period to choose, so the divider and picker trigger
            // are hidden.
            if (state.selectTab != EnergyTab.Lifetime) {
                //calendar
                Gray25Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                )

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable {
                            // In demo-US mode the period label is shown but none of the picker
                            // sheets can open.
                            if (state.isDemoUS) return@clickable
                            // Lifetime falls through to `else`, and in that case the row is not
                            // even composed, because of the check above.
                            when (state.selectTab) {
                                EnergyTab.Day -> showCalendarBottomSheet = true
                                EnergyTab.Month -> showMonthPickerBottomSheet = true
                                EnergyTab.Year -> showYearPickerBottomSheet = true
                                else -> Unit
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    QTextView(
                        text = state.currentTime,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    QIcon(
                        icon = QIcons.ArrowDown,
                        size = IconSize.SIZE_10
                    )
                }
            }
        }
        Gray25Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
    }

    if (showCalendarBottomSheet) {
        // The date picker reads these millis as a UTC day, so a local time close to midnight can
        // preselect the neighbouring day.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = state.currentDateTime.millis,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // The picker hands over UTC-midnight millis, so formatting in UTC keeps the
                    // tapped calendar day. Today and the three-month bound use device-local time.
                    // Comparing the formatted values as integers orders them correctly only if the
                    // pattern puts year before month before day.
                    val selectedDate = DateTime(utcTimeMillis, DateTimeZone.UTC).format(QDateFormat.MapperDatePicker).toInt()
                    val today = LocalDateTime.now().format(QDateFormat.MapperDatePicker).toInt()
                    val lastThreeMonth = LocalDateTime.now().minusMonths(3).format(QDateFormat.MapperDatePicker).toInt()

                    // Both ends are inclusive: today and the day exactly three months back can be
                    // selected, and later days cannot.
                    return lastThreeMonth <= selectedDate && selectedDate <= today
                }
            })
        QBottomSheet(
            onDismiss = {
                showCalendarBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            sheetState = sheetState,
            isSkipPartiallyExpanded = true,
            coroutineScope = coroutineScope,
        ) {
            DatePicker(
                state = datePickerState,
                headline = null,
                title = null,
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
                )
            )
            Spacer(modifier = Modifier.size(16.dp))

            QButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(com.welnelor.design.R.string.common_btn_save),
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        viewModel.setSelectDateTime(DateTime(millis, DateTimeZone.UTC))
                    }
                    showCalendarBottomSheet = false
                }
            )
        }
    }

    if (showMonthPickerBottomSheet) {
        // These are remembered inside the `if`, so they are discarded when the sheet closes and
        // start again from `state.currentDateTime` each time it opens.
        var monthPickerYear by rememberSaveable { mutableStateOf(state.currentDateTime.year) }
        var monthPickerMonth by
            rememberSaveable { mutableStateOf(state.currentDateTime.monthOfYear) }
        QBottomSheet(
            onDismiss = {
                showMonthPickerBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            isSkipPartiallyExpanded = true
        ) {
            Column(modifier = Modifier) {
                // The lower bound is a fixed 1900 here, while the year picker starts at the
                // install year. Both stop at the current year and month from `state.today`.
                MonthPicker(
                    year = monthPickerYear,
                    month = monthPickerMonth,
                    minYear = 1900,
                    minMonth = 1,
                    maxYear = state.today.year,
                    maxMonth = state.today.monthOfYear,
                    onSelected = { (year, month) ->
                        monthPickerYear = year
                        monthPickerMonth = month
                    }
                )

                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(com.welnelor.design.R.string.common_btn_save),
                    onClick = {
                        val monthPickerDate =
                            DateTime(monthPickerYear, monthPickerMonth, 1, 0, 0, 0)
                        viewModel.setSelectDateTime(monthPickerDate)

                        showMonthPickerBottomSheet = false
                    }
                )
            }
        }
    }

    if (showYearPickerBottomSheet) {
        var yearPickerYear by rememberSaveable { mutableStateOf(state.currentDateTime.year) }
        QBottomSheet(
            onDismiss = {
                showYearPickerBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            isSkipPartiallyExpanded = true
        ) {
            Column(modifier = Modifier) {
                // Years before `viewModel.installDate.year` are not offered.
                YearPicker(
                    year = yearPickerYear,
                    minYear = viewModel.installDate.year,
                    maxYear = state.today.year,
                    onSelected = { year ->
                        yearPickerYear = year
                    }
                )

                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(com.welnelor.design.R.string.common_btn_save),
                    onClick = {
                        val date = DateTime(yearPickerYear, 1, 1, 0, 0, 0)
                        viewModel.setSelectDateTime(date)

                        showYearPickerBottomSheet = false
                    }
                )
            }
        }
    }

}
