/*
 * Builds the energy screen from EnergyViewModel's state: period tabs with a date strip, check
 * boxes with the total for each energy flow, a stacked bar chart, an optional battery SoC line
 * chart, an optional home appliance section and a button for the annual report. State arrives as
 * EnergyState, collected from viewModel.container.stateFlow. Taps on tabs, check boxes, pickers
 * and appliance radios go back through viewModel setters, which produce the next state. Chart
 * selection never reaches the view model: it lives in rememberSaveable state inside the
 * composables. One index, shared by the energy and SoC charts, switches the check box values and
 * the timeline label from period totals to the values at that index. Each MPAndroidChart view is
 * created once in its AndroidView factory and refreshed from the current state in update on every
 * recomposition.
 */
package com.welnelor.energy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R as RDesign
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.energy.util.EnergyTab
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedAbsoluteValueWithUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.Gray25Divider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.white
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.ui.graphics.ColorFilter
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import android.view.MotionEvent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welnelor.design.util.dpToPx
import com.welnelor.energy.chart.ChartLineMarker
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.platform.LocalConfiguration
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.welnelor.energy.chart.ChartColorMarker
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray25
import com.welnelor.energy.util.ui.HomeApplianceRadioGroups
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.design.component.MonthPicker
import com.welnelor.design.component.YearPicker
import com.welnelor.design.component.colorRoundBackground
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray71
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlin.math.abs
import androidx.compose.ui.unit.Dp

/**
 * Owns the screen-level UI state: which bottom sheet is open and which chart, if any, holds the
 * selected index. The energy and SoC charts write the same chartSelectedIndex, and the two boolean
 * flags record which of them owns it. Selecting in one chart therefore drops the marker of the
 * other, and a tab switch clears the index and both flags together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyScreen(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
    viewModel: EnergyViewModel,
) {
    // Opened from the toolbar's trailing icon, which is passed only when uiState.isThirdParty is
    // true. rememberSaveable keeps the sheet open across configuration changes and process
    // recreation.
    var showThirdPartyBottomSheet by rememberSaveable { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // One sheet state serves both bottom sheets at the end of this function. skipPartiallyExpanded
    // makes them open straight to full height instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // collectAsStateWithLifecycle gathers the flow only while the lifecycle is at least STARTED.
    // When collection resumes, it picks up the flow's current value.
    val uiState by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // Index of the chart point the user picked, or null for no selection. Both the energy and SoC
    // charts write it. EnergyValue reads it to show the values at that index, and EnergyTabRow
    // reads it to show the matching time label. Setting it back to null restores the period totals
    // in both places.
    var chartSelectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    // 상단/하단 차트가 동시에 선택되지 않도록 차트별 선택 여부를 관리
    var energyChartSelected by rememberSaveable { mutableStateOf(false) }
    // True only while the SoC chart owns chartSelectedIndex. SocChart receives the index only when
    // this is set, so a selection made in the energy chart never draws the SoC overlay marker.
    var batteryChartSelected by rememberSaveable { mutableStateOf(false) }
    // Set by the info icon in HomeApplianceEnergy and cleared by that sheet's onDismissRequest.
    var showHomeApplianceInfoBottomSheet by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = RDesign.string.energy),
                showBackButton = false,
                trailingIcon = if (uiState.isThirdParty) RDesign.drawable.ic_info else null,
                onTrailingIconClick = { showThirdPartyBottomSheet = true },
            )
        }
    ) {
        // The tab row sits outside the scrolling column, so it stays visible while the value boxes
        // and charts scroll underneath it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            // The trailing lambda is clearSelected. Every tab tap runs it before switching the
            // period, so an index picked in one period never points into the next period's entry
            // lists.
            EnergyTabRow(
                viewModel = viewModel,
                state = uiState,
                chartSelectedIndex = chartSelectedIndex,
            ) {
                chartSelectedIndex = null
                energyChartSelected = false
                batteryChartSelected = false
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no selection, each value is the period total. With a selection, each value
                // is the entry at that index, or 0.0 when the list is shorter. For example, with
                // chartSelectedIndex 5 and a producedEntry of three items, producedValue is 0.0,
                // not totalProduced. Because the index is shared, a point picked on the SoC chart
                // also makes these values read from the energy entry lists at that index.
                EnergyValue(
                    energyChartType = uiState.energyChartType,
                    producedValue = chartSelectedIndex?.let { index -> uiState.producedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalProduced,
                    consumedValue = chartSelectedIndex?.let { index -> uiState.consumedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalConsumed,
                    importedValue = chartSelectedIndex?.let { index -> uiState.gridImportedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalGridImported,
                    exportedValue = chartSelectedIndex?.let { index -> uiState.gridExportedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalGridExported,
                    dischargedValue = chartSelectedIndex?.let { index -> uiState.batteryDischargeEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalDischarged,
                    chargedValue = chartSelectedIndex?.let { index -> uiState.batteryChargeEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalCharged,
                    isSelectProduced = uiState.isSelectProduced,
                    isSelectConsumed = uiState.isSelectConsumed,
                    isSelectGrid = uiState.isSelectGrid,
                    isSelectBattery = uiState.isSelectBattery,
                    onSelectProduced = viewModel::setSelectProduced,
                    onSelectConsumed = viewModel::setSelectConsumed,
                    onSelectGrid = viewModel::setSelectGrid,
                    onSelectBattery = viewModel::setSelectBattery,
                )

                // The second argument fills showMarker, so the bar chart draws its marker only
                // while energyChartSelected says it owns the shared index.
                EnergyChart(
                    state = uiState,
                    energyChartSelected,
                    onSelect = { index ->
                        // 해당 차트의 Index 값 저장
                        chartSelectedIndex = index
                        // 해당 차트 선택 상태 저장
                        energyChartSelected = true
                        // 다른 차트 선택 해제.
                        batteryChartSelected = false
                    },
                    onNothingSelect = {
                        energyChartSelected = false
                        chartSelectedIndex = null
                    }
                )
                Spacer(modifier = Modifier.height(60.dp))
                // NoBattery 또는 NoConsumptionCT 일때에는 Battery 관련 항목들은 노출시키지 않도록 처리
                if (uiState.selectTab == EnergyTab.Day && uiState.energyChartType != EnergyChartType.NoBattery && uiState.energyChartType != EnergyChartType.NoConsumptionCT) {
                    // Appears only on the Day tab. onSelect makes this chart the owner of the
                    // shared index and hides the energy chart's marker by clearing
                    // energyChartSelected. onNothingSelect clears both the flag and the index,
                    // which brings the totals back.
                    SocChart(
                        state = uiState,
                        onSelect = {
                            // 해당 차트의 Index 값 저장
                            chartSelectedIndex = it
                            // 해당 차트 선택 상태 저장
                            batteryChartSelected = true
                            // 다른 차트 선택 해제.
                            energyChartSelected = false
                        },
                        onNothingSelect = {
                            batteryChartSelected = false
                            chartSelectedIndex = null
                        },
                        selectedIndex = if (batteryChartSelected) chartSelectedIndex else null,
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                }
                // SmartThings 가 등록된 경우에만 노출
                if (uiState.isSmartThingsRegistered) {
                    // This section keeps its own chart selection and never touches
                    // chartSelectedIndex. Picking a bar here therefore leaves the check box values
                    // and the timeline label as they are.
                    HomeApplianceEnergy(
                        state = uiState,
                        onItemSelect = viewModel::selectIndexSmartThings,
                        showHomeApplianceInfo = { showHomeApplianceInfoBottomSheet = true },
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                }
                QButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    style = QommandButtonStyle.OUTLINED,
                    text = stringResource(id = RDesign.string.graph_txt_14),
                    leadingContent = ComposableSingletonsEnergyScreenKt.`lambda-1`,
                    onClick = NavigateToAnnualReportAction(rootNavigation),
                )
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }

    // Both sheets share sheetState and scope. Each one closes by clearing only its own flag in
    // onDismissRequest.
    if (showThirdPartyBottomSheet) {
        QBottomSheet(
            content = ComposableSingletonsEnergyScreenKt.`lambda-2`,
            onDismissRequest = { showThirdPartyBottomSheet = false },
            scope = scope,
            sheetState = sheetState,
            title = stringResource(id = RDesign.string.energy_use)
        )
    }

    // 상세 모달
    if (showHomeApplianceInfoBottomSheet) {
        QBottomSheet(
            content = ComposableSingletonsEnergyScreenKt.`lambda-3`,
            onDismissRequest = { showHomeApplianceInfoBottomSheet = false },
            scope = scope,
            sheetState = sheetState,
            title = stringResource(id = RDesign.string.product_name_sm_1),
        )
    }

    // Drawn last so it sits above the other content. The empty onDismiss means it closes only when
    // isLoading turns false.
    if (uiState.isLoading) {
        LoadingProgressDialog(
            onDismissRequest = {},
        )
    }
}

/**
 * Lays out the produced, consumed, grid and battery check boxes for the given chart type.
 */
@Composable
fun EnergyValue(
    energyChartType: EnergyChartType = EnergyChartType.ALL,
    producedValue: Double,
    consumedValue: Double,
    importedValue: Double,
    exportedValue: Double,
    dischargedValue: Double,
    chargedValue: Double,
    isSelectProduced: Boolean,
    isSelectConsumed: Boolean,
    isSelectGrid: Boolean,
    isSelectBattery: Boolean,
    onSelectProduced: (Boolean) -> Unit,
    onSelectConsumed: (Boolean) -> Unit,
    onSelectGrid: (Boolean) -> Unit,
    onSelectBattery: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min fixes the row's height to the tallest child's minimum. This gives the
    // fillMaxHeight dividers and the multi-line boxes a bounded height to fill, so they all end at
    // the same line.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .padding(top = 26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each chart type picks its own layout. ALL shows produced, consumed, grid and battery.
        // NoBattery drops battery and uses the wide variants. NoPV drops produced and keeps an
        // empty slot under consumed. NoConsumptionCT shows produced alone, without a check box.
        // Any other value leaves the row empty.
        when (energyChartType) {
            EnergyChartType.ALL -> {
                // Produced and consumed share one weighted column, stacked around a divider, so
                // together they take the same width as the grid box or the battery box beside
                // them.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The bottom padding here and the top padding on the consumed box below keep
                    // 8dp between each box and the divider that separates them.
                    SingleCheckBox(
                        onCheckedChange = onSelectProduced,
                        title = stringResource(R.string.produced),
                        valueText = producedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.yellow,
                        iconRes = R.drawable.ic_re_module_default,
                        checked = isSelectProduced,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    )

                    Gray25Divider(thickness = 1.dp)

                    SingleCheckBox(
                        onCheckedChange = onSelectConsumed,
                        title = stringResource(R.string.consumed),
                        valueText = consumedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.purple,
                        iconRes = R.drawable.ic_re_home_default,
                        checked = isSelectConsumed,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    )
                }

                HorizontalGray25Divider()

                // Imported and discharged go through toFormattedValueWithUnit, while exported and
                // charged go through toFormattedAbsoluteValueWithUnit. Each pair shares one check
                // box, so the grid flag or the battery flag covers both directions at once.
                MultiLineCheckBox(
                    onCheckedChange = onSelectGrid,
                    color = AppColors.gray500,
                    iconRes = R.drawable.ic_re_grid,
                    title = stringResource(R.string.imported),
                    subtitle = stringResource(R.string.exported),
                    valueText = importedValue.toFormattedValueWithUnit(DataUnit.Wh),
                    absValueText = exportedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                    checked = isSelectGrid,
                    modifier = Modifier.weight(1f)
                )

                HorizontalGray25Divider()

                MultiLineCheckBox(
                    onCheckedChange = onSelectBattery,
                    color = AppColors.green,
                    iconRes = R.drawable.ic_re_battery_product,
                    title = stringResource(R.string.discharged),
                    subtitle = stringResource(R.string.charged),
                    valueText = dischargedValue.toFormattedValueWithUnit(DataUnit.Wh),
                    absValueText = chargedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                    checked = isSelectBattery,
                    modifier = Modifier.weight(1f)
                )

            }

            // There is no battery box here. Each remaining column gets half of the row instead of
            // a third, and the wide variants use that room to put the value and label beside the
            // icons instead of below them.
            EnergyChartType.NoBattery -> {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    WideSingleCheckBox(
                        onCheckedChange = onSelectProduced,
                        title = stringResource(R.string.produced),
                        valueText = producedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.yellow,
                        iconRes = R.drawable.ic_re_module_default,
                        checked = isSelectProduced,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    )

                    Gray25Divider(thickness = 1.dp)

                    WideSingleCheckBox(
                        onCheckedChange = onSelectConsumed,
                        title = stringResource(R.string.consumed),
                        valueText = consumedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.purple,
                        iconRes = R.drawable.ic_re_home_default,
                        checked = isSelectConsumed,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    )
                }

                HorizontalGray25Divider()

                WideMultiLineCheckBox(
                    onCheckedChange = onSelectGrid,
                    color = AppColors.gray500,
                    iconRes = R.drawable.ic_re_grid,
                    title = stringResource(R.string.imported),
                    subtitle = stringResource(R.string.exported),
                    valueText = importedValue.toFormattedValueWithUnit(DataUnit.Wh),
                    absValueText = exportedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                    checked = isSelectGrid,
                    modifier = Modifier.weight(1f)
                )
            }

            // The weighted Spacer takes the place of the produced box. Consumed therefore keeps
            // the top half of the column, where it sits in the ALL layout.
            EnergyChartType.NoPV -> {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    SingleCheckBox(
                        onCheckedChange = onSelectConsumed,
                        title = stringResource(R.string.consumed),
                        valueText = consumedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.purple,
                        iconRes = R.drawable.ic_re_home_default,
                        checked = isSelectConsumed,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp)
                    )

                    Spacer(modifier = Modifier.weight(1f))
                }

                HorizontalGray25Divider()

                MultiLineCheckBox(
                    onCheckedChange = onSelectGrid,
                    color = AppColors.gray500,
                    iconRes = R.drawable.ic_re_grid,
                    title = stringResource(R.string.imported),
                    subtitle = stringResource(R.string.exported),
                    valueText = importedValue.toFormattedValueWithUnit(DataUnit.Wh),
                    absValueText = exportedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                    checked = isSelectGrid,
                    modifier = Modifier.weight(1f)
                )

                HorizontalGray25Divider()

                MultiLineCheckBox(
                    onCheckedChange = onSelectBattery,
                    color = AppColors.green,
                    iconRes = R.drawable.ic_re_battery_product,
                    title = stringResource(R.string.discharged),
                    subtitle = stringResource(R.string.charged),
                    valueText = dischargedValue.toFormattedValueWithUnit(DataUnit.Wh),
                    absValueText = chargedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                    checked = isSelectBattery,
                    modifier = Modifier.weight(1f)
                )

            }

            // Only production is shown, and it has no check box, so isSelectProduced cannot be
            // changed from this layout. The divider below closes off the single row.
            EnergyChartType.NoConsumptionCT -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SingleGraphData(
                        product = stringResource(R.string.product_name_module_2),
                        title = stringResource(R.string.produced),
                        value = producedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.yellow,
                        imageResource = R.drawable.ic_re_module_default,
                        modifier = Modifier.fillMaxWidth()
                    )

                    VerticalGray25Divider()
                }
            }

            else -> {}
        }
    }
}

/**
 * One segment of the period tab bar. The selected tab gets a qPrimary rounded background and white
 * text; the others are transparent with gray33 text. Clipping comes before background and
 * clickable, so both the fill and the ripple stay inside the 10dp corners.
 */
@Composable
private fun EnergyTabButton(
    modifier: Modifier,
    tab: EnergyTab,
    selected: Boolean,
    onClick: () -> Unit
) = Box(
    modifier
        .clip(RoundedCornerShape(10.dp))
        .background(color = if (selected) MaterialTheme.colorScheme.qPrimary else Color.Transparent)
        .clickable(
            onClick = remember(onClick) { { onClick() } },
        ),
    contentAlignment = Alignment.Center
) {
    QTextView(
        modifier = Modifier.padding(8.dp),
        text = stringResource(id = tab.stringRes),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        color = if (selected) MaterialTheme.colorScheme.white else MaterialTheme.colorScheme.gray33
    )
}

/**
 * Selectable row showing a checkbox, a tinted icon, a title and a label.
 * Tapping anywhere on it toggles the selection.
 */
@Composable
private fun SingleCheckBox(
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    valueText: String,
    color: Color,
    iconRes: Int,
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .clickable { onCheckedChange(!checked) }
        .padding(start = 4.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // onCheckedChange = null leaves the Checkbox without its own click handling. The tap
            // is then handled once, by the Column's clickable, which reports !checked to the
            // caller.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = color, uncheckedColor = color)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // contentDescription is null, so accessibility services skip the icon. The tint paints
            // the drawable in the same colour as the check box, tying the icon to its chart
            // colour.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        QTextView(text = valueText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(1.dp))
        QTextView(text = title, fontSize = 12.sp, fontWeight = FontWeight.Light)
    }
}

/**
 * Full-width row with a checkbox, a tinted icon and a two-line label.
 * Tapping anywhere on the row reports the toggled selection.
 */
@Composable
private fun WideSingleCheckBox(
    onCheckedChange: (checked: Boolean) -> Unit,
    title: String,
    valueText: String,
    color: Color,
    @DrawableRes iconRes: Int,
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // The whole row is the touch target. Padding comes after clickable in the chain, so the padded
    // margin responds to taps too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(start = 4.dp, top = 6.dp, end = 0.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same colour is used for checked and unchecked, so only the filled or empty box tells
        // the two states apart, not its colour.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            QTextView(
                text = valueText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(modifier = Modifier.height(1.dp))

            QTextView(
                text = title,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}

// One graph data row: a tinted icon, the product and title stacked beside it,
// and the value at the far end.
@Composable
private fun SingleGraphData(
    product: String,
    title: String,
    value: String,
    color: Color,
    imageResource: Int,
    modifier: Modifier
) {
    // Padding is set on start, end and bottom only. The weighted Spacer before the value pushes it
    // to the row's far end, whatever the widths of the texts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp,
                end = 4.dp,
                bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QTextView(text = product, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(1.dp))
            QTextView(text = title, fontSize = 12.sp, fontWeight = FontWeight.Light)
        }
        Spacer(modifier = Modifier.weight(1f))
        QTextView(text = value, fontSize = 16.sp,fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Stateless selectable item showing two value/title pairs; the caller owns checked and must pass
 * the new value back, or a tap changes nothing on screen.
 */
@Composable
private fun MultiLineCheckBox(
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    iconRes: Int,
    title: String,
    subtitle: String,
    valueText: String,
    absValueText: String,
    checked: Boolean,
    modifier: Modifier = Modifier
) {

    // fillMaxHeight takes the height set by the parent Row's IntrinsicSize.Min. The weighted
    // Spacer between the two halves then pushes the second pair to the bottom, so the two halves
    // sit at the top and bottom of that height.
    Column(
        modifier = modifier.fillMaxHeight()
            .clickable(onClick = {
                // Toggle the selected state when the item is clicked
                onCheckedChange(!checked)
            }).padding(horizontal = 0.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // CheckboxDefaults.colors is called positionally here. Its first two parameters
                // are checkedColor and uncheckedColor, so this matches the named form used in the
                // other boxes.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        color,
                        color
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))

                Image(
                    painter = painterResource(iconRes), contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(7.dp))
                // The right-pointing arrow marks the first pair. The second half repeats the icon
                // with a left-pointing arrow for the other direction.
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_right),
                    contentDescription = null, modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            QTextView(
                text = valueText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(1.dp))
            QTextView(
                text = title,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
            )
        }

        Spacer(modifier = Modifier.weight(1F))
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(iconRes), contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_left),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
            }


            Spacer(modifier = Modifier.height(8.dp))
            QTextView(
                text = absValueText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(1.dp))
            QTextView(
                text = subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}

// A wide, tappable multi-line row with a checkbox, two icons and two text pairs.
@Composable
private fun WideMultiLineCheckBox(
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    iconRes: Int,
    title: String,
    subtitle: String,
    valueText: String,
    absValueText: String,
    checked: Boolean,
    modifier: Modifier = Modifier
) {
    // Arrangement.SpaceBetween puts the first row at the top and the second row at the bottom of
    // the height given by the parent Row.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable {
                // The row owns no state: each tap asks the caller to flip the flag, and the new
                // look appears only when the caller passes the new checked back.
                onCheckedChange(!checked)
            }
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(start= 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                modifier = Modifier,
                checked = checked,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(
                    checkedColor = color,
                    uncheckedColor = color
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_re_direction_right),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QTextView(
                    text = valueText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(1.dp))
                QTextView(
                    text = title,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }
        Row(
            modifier = Modifier.padding(start= 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second row has no check box. This 30dp spacer indents it so it is set off from
            // the check box of the row above.
            Spacer(modifier = Modifier.width(30.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_left),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QTextView(
                    text = absValueText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(1.dp))
                QTextView(
                    text = subtitle,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }
    }
}

/**
 * Draws the period's stacked energy bars from state.chartEntry in an MPAndroidChart BarChart. The
 * data set and colours are rebuilt on each recomposition and handed to the view in update, while
 * axis styling and touch options are set once in factory. A tap on a bar reports the entry's x as
 * an index through onSelect. A tap that finds no highlight calls onNothingSelect. showMarker
 * decides whether the marker is drawn.
 */
@Composable
fun EnergyChart(
    state: EnergyState,
    showMarker: Boolean,
    onSelect: (Int) -> Unit,
    onNothingSelect: () -> Unit,
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
            .padding(horizontal = 16.dp)
            .height(242.dp),
        contentAlignment = Alignment.TopStart
    ){


        // The label never appears on screen, because the legend is disabled in factory.
        val barDataSet = BarDataSet(state.chartEntry,"Energy (kWh)").apply {

            // One colour is added per selected flow, in a mirrored order: grid, battery, consumed,
            // produced, battery, grid. With all four selected the list has six entries; with only
            // produced selected it has one. MPAndroidChart picks a data set colour by index and
            // wraps around the list, so this order has to follow the order of the stacked values
            // inside each entry of state.chartEntry.
            val colorList = mutableListOf<Int>()

            if(state.isSelectGrid) colorList.add(AppColors.gray500.toArgb())
            if(state.isSelectBattery) colorList.add(AppColors.green.toArgb())
            if(state.isSelectConsumed) colorList.add(AppColors.purple.toArgb())
            if(state.isSelectProduced) colorList.add(AppColors.yellow.toArgb())
            if(state.isSelectBattery) colorList.add(AppColors.green.toArgb())
            if(state.isSelectGrid) colorList.add(AppColors.gray500.toArgb())

            // When nothing is selected the list stays empty and setColors is skipped, so the data
            // set keeps its default colour.
            if(colorList.isNotEmpty()) setColors(colorList)

            setDrawValues(false)
            // An alpha of 0 makes the highlight overlay invisible. A selection then shows only
            // through the marker.
            highLightAlpha = 0
        }

        // Built fresh from the current state on each recomposition. update hands it to the same
        // chart view, which is created only once.
        val barData = BarData(listOf(barDataSet))

        // factory runs once for the view's life, while update runs on every recomposition.
        // Settings that depend on state belong in update if they must follow later states.
        AndroidView(
            factory = { context ->
                BarChart(context).apply barChart@{
                    this.data = barData
                    this.description.apply {
                        isEnabled = true
                        // The description is placed at the screen width in pixels minus 40dp,
                        // converted with dpToPx, rather than at the chart's own width. Its y is
                        // the view's y at the moment it is created.
                        setPosition(context.resources.displayMetrics.widthPixels - dpToPx(40f, context),this@barChart.y)
                        setText(context.getString(R.string.energy) + "(kWh)")
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    this.legend.apply {
                        isEnabled = false
                    }
                    //x
                    this.xAxis.apply {
                        setDrawLabels(true)
                        setDrawAxisLine(true)
                        setDrawGridLines(false)
                        position = XAxis.XAxisPosition.BOTTOM

                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    //y
                    this.axisRight.apply {
                        // Values are labelled on the right axis through EnergyGraphFormatter. The
                        // left axis below draws nothing but still scales the data, because bar
                        // data sets plot against the left axis by default.
                        valueFormatter = EnergyGraphFormatter
                        setDrawGridLines(false)
                        setDrawAxisLine(true)
                        setDrawLabels(true)
                        // The zero line marks 0 on the right axis, which sets bars above zero
                        // apart from bars below it when the range spans both.
                        setDrawZeroLine(true)

                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    this.axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }

                    this.xAxis.setDrawAxisLine(true)

                    // 확대/축소 비활성
                    setPinchZoom(false)
                    // Highlighting must be enabled for taps to reach onValueSelected. Full-bar
                    // highlighting selects the whole stack rather than one segment.
                    // Highlight-per-drag moves the selection as the finger slides along the bars.
                    barDataSet.isHighlightEnabled  = true
                    setDoubleTapToZoomEnabled(false)
                    setHighlightFullBarEnabled(true)
                    setDefaultFocusHighlightEnabled(false)
                    setHighlightPerDragEnabled(true)
                    setHighlightPerTapEnabled(true)

                    // NoConsumptionCT : y축의 최소값 0으로
                    if(state.energyChartType == EnergyChartType.NoConsumptionCT){
                        // This runs only in factory, so the zero minimum follows the chart type of
                        // the state present when the view was created.
                        this.axisRight.apply {
                            axisMinimum = 0f
                        }
                        this.axisLeft.apply {
                            axisMinimum = 0f
                        }
                    }
                }
            },
            modifier = Modifier.matchParentSize(),
            update = { chart ->
                chart.data = barData

                chart.setFitBars(true)

                chart.setDrawGridBackground(false)

                chart.xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)

                when (state.selectTab) {
                    // On the Day tab the axis is fixed from -1 to 96, with about 9 labels at least
                    // 12 indices apart. The -1 minimum leaves room for the bar at index 0, so it
                    // is not cut in half at the chart's edge.
                    EnergyTab.Day -> {
                        with(chart){
                            xAxis.granularity = 12f
                            xAxis.axisMinimum = -1f
                            xAxis.axisMaximum = 96f
                            xAxis.labelCount = 9
                        }
                    }
                    // Month and the remaining tabs size the axis to xAxisList, so with 30 labels
                    // the range runs from -1 to 30. Month keeps labels at least 3 indices apart;
                    // Year and Lifetime can label every index.
                    EnergyTab.Month -> {
                        with(chart){
                            xAxis.granularity = 3f
                            xAxis.axisMinimum = -1f
                            xAxis.axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                    else -> {
                        with(chart){
                            xAxis.granularity = 1f
                            xAxis.axisMinimum = -1f
                            xAxis.axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                }

                chart.zoomToCenter(0f, 0f)

                chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    // The entry's x value is used as the list index. Entries must therefore be
                    // built with x equal to their position, or EnergyValue and the timeline label
                    // read the wrong item. Both listeners are set again on every update, so they
                    // always call the latest onSelect and onNothingSelect.
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        if (e != null) onSelect(e.x.toInt())
                    }

                    override fun onNothingSelected() {}
                })

                chart.setOnChartGestureListener(object : OnChartGestureListener {
                    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

                    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

                    override fun onChartLongPressed(me: MotionEvent?) {}

                    override fun onChartDoubleTapped(me: MotionEvent?) {}

                    // A tap that hits no bar clears the selection
                    override fun onChartSingleTapped(me: MotionEvent?) {
                        // A null event is ignored. Any tap for which the chart finds a highlight
                        // is left to onValueSelected instead.
                        if (me != null && chart.getHighlightByTouchPoint(me.x, me.y) == null) onNothingSelect()
                    }

                    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

                    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

                    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
                })

                chart.marker = ChartLineMarker
                chart.setDrawMarkers(showMarker)

                chart.notifyDataSetChanged()
                chart.invalidate()

            },
        )
    }
}

/**
 * Draws the battery state of charge as a filled green line over a 0–100 axis. When a point is
 * selected, it overlays a ChartColorMarker with the percentage. The overlay needs both the
 * parent's selectedIndex, which is non-null only while this chart owns the shared index, and the
 * local batteryChartSelected flag, which is handed to SocChartGestureListener.
 */
@Composable
fun SocChart(state: EnergyState, onSelect: (Int) -> Unit, onNothingSelect: () -> Unit, selectedIndex: Int?) {
    val batteryChartSelected = rememberSaveable { mutableStateOf(false) }
    // Runs whenever selectedIndex changes. A null index, coming from a tab switch or from a
    // selection in the energy chart, turns the local flag off, so the chart's own markers stop as
    // well.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex == null) batteryChartSelected.value = false
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 28.dp)
        .padding(horizontal = 16.dp)
        .height(120.dp), contentAlignment = Alignment.TopStart) {

        // Circles, value labels and highlight lines are all turned off; the highlight colour is
        // transparent. The fill and the overlay marker are therefore the only visible signs of a
        // selection.
        val set1 = LineDataSet(state.socChart, "${stringResource(com.welnelor.design.R.string.battery_soc)}(%)").apply {
            color = AppColors.green.toArgb()
            setDrawCircles(false)
            setDrawFilled(true)
            this.fillColor = AppColors.green.copy(alpha = 0.5f).toArgb()
            setDrawCircleHole(false)
            setDrawValues(false)
            isHighlightEnabled = true
            highLightColor = Color.Transparent.toArgb()
        }

        val data = LineData(set1)
        AndroidView(
            factory = { context ->
                LineChart(context).apply {
                    this.data = data
                    description.isEnabled = true
                    // The description is positioned from the screen width minus 25dp, not from the
                    // chart's width: the same approach as the bar charts, with a smaller inset.
                    val chartWidthEnd = context.resources.displayMetrics.widthPixels - dpToPx(25f, context)
                    description.setPosition(chartWidthEnd, y)
                    description.text = "${context.getString(com.welnelor.design.R.string.battery_soc)}(%)"
                    description.textColor = AppColors.gray500.toArgb()
                    description.textSize = 8f
                    legend.isEnabled = false
                        xAxis.setDrawLabels(true)
                        xAxis.setDrawAxisLine(true)
                        xAxis.setDrawGridLines(false)
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.textColor = AppColors.gray500.toArgb()
                        xAxis.textSize = 8f
                        // The x range, granularity and label count are set only here, fixed to
                        // -1..95 with labels at least 12 indices apart, because this chart appears
                        // only on the Day tab. The formatter is set again in update so the labels
                        // follow the latest xAxisList.
                        xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                        xAxis.granularity = 12f
                        xAxis.axisMinimum = -1f
                        xAxis.axisMaximum = 95f
                        xAxis.setLabelCount(9)
                        // axisLeftOfSoc holds the chart's right axis, which is the one that shows
                        // labels. axisRightOfSoc holds the left axis, which is hidden but given
                        // the same 0–100 range. Line data sets plot against the left axis by
                        // default, so both axes then scale alike.
                        val axisLeftOfSoc = axisRight
                        axisLeftOfSoc.setDrawGridLines(false)
                        axisLeftOfSoc.setDrawAxisLine(true)
                        axisLeftOfSoc.setDrawLabels(true)
                        axisLeftOfSoc.axisMinimum = 0f
                        axisLeftOfSoc.axisMaximum = 100f
                        axisLeftOfSoc.textColor = AppColors.gray500.toArgb()
                        axisLeftOfSoc.textSize = 8f
                        val axisRightOfSoc = axisLeft
                        axisRightOfSoc.setDrawGridLines(false)
                        axisRightOfSoc.setDrawAxisLine(false)
                        axisRightOfSoc.setDrawLabels(false)
                        axisRightOfSoc.axisMinimum = 0f
                        axisRightOfSoc.axisMaximum = 100f
                    onChartGestureListener = SocChartGestureListener(this, batteryChartSelected)
                }
            },
            modifier = Modifier.matchParentSize(),
            update = {
                it.apply {
                    this.data = data
                    setDrawGridBackground(false)
                    setTouchEnabled(true)
                    setPinchZoom(false)
                    setDoubleTapToZoomEnabled(false)
                    xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                    notifyDataSetChanged()
                    invalidate()
                    setHighlightPerDragEnabled(true)
                    setHighlightPerTapEnabled(true)
                    marker = ChartLineMarker
                    // A new selection listener is built on every update, so it always holds the
                    // latest onSelect and onNothingSelect.
                    setOnChartValueSelectedListener(SocChartSelectionListener(onSelect, onNothingSelect))
                    // Markers follow batteryChartSelected, which SocChartGestureListener holds.
                    // rememberSaveable keeps it across recreation.
                    setDrawMarkers(batteryChartSelected.value)
                }
            })

            // The overlay is drawn only when the parent passes an index and the local flag is set.
            // The percent comes from socEntry at that index, or 0.0 when the entry is missing. It
            // is formatted with two decimals in the default locale, so 57.3 becomes 57.30 %.
            selectedIndex?.let {
                if (batteryChartSelected.value) {
                    val percent = state.socEntry.getOrNull(it) ?: 0.0
                    val value = "${"%.2f".format(percent)} %"
                    // The x offset is index × screen width in dp ÷ 120, computed as an Int product
                    // and then divided as a Float. For example, index 48 on a 360dp screen gives
                    // 48 × 360 / 120 = 144dp.
                    val marginOffset = LocalConfiguration.current.screenWidthDp

                    // Places the marker horizontally in proportion to the selected index
                    ChartColorMarker(color = AppColors.green, text = value,
                        modifier = Modifier.offset(x = (it * marginOffset / 120.0f).dp, y = 0.dp))
                }
        }
    }
}

/**
 * Shows the home appliance section: a header with the total and an info icon, a bar chart of
 * state.smartThingsEnergyEntry, and radio buttons that choose one of four appliance groups. The
 * chart's selection is kept here in two saveable states and passed back to HomeApplianceChart as
 * selectedIndex. The radio choice goes to the view model through onItemSelect and comes back as
 * state.selectSmartThingsIndex.
 */
@Composable
fun HomeApplianceEnergy(
    state: EnergyState,
    onItemSelect: (Int) -> Unit,
    showHomeApplianceInfo: () -> Unit,
) {

    // Cleared only through onNothingSelect below. The tab buttons' clearSelected in EnergyScreen
    // does not reach this state.
    val homeApplianceEnergyChartSelectedIndex: MutableState<Int?> = rememberSaveable { mutableStateOf(null) }
    val homeApplianceEnergyChartSelected: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.gray16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                QTextView(
                    text = stringResource(R.string.product_name_sm_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.width(3.dp))

                // The icon is clipped to a circle before clickable, so the ripple stays round. The
                // remembered lambda is rebuilt only when showHomeApplianceInfo changes.
                QIcon(
                    icon = QIcons.Info,
                    size = IconSize.SIZE_16,
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .clickable(onClick = remember(showHomeApplianceInfo) { { showHomeApplianceInfo() } })
                )
            }

            QTextView(
                text = state.totalSmartThingsEnergy.toFormattedValueWithUnit(DataUnit.Wh),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The current selection is passed back through selectedIndex, so the chart shows whatever these
        // two states hold after recomposition.
        HomeApplianceChart(
            state = state,
            onSelect = remember(homeApplianceEnergyChartSelectedIndex, homeApplianceEnergyChartSelected) {
                {
                    homeApplianceEnergyChartSelectedIndex.value = it
                    homeApplianceEnergyChartSelected.value = true
                }
            },
            onNothingSelect = remember(homeApplianceEnergyChartSelectedIndex, homeApplianceEnergyChartSelected) {
                {
                    homeApplianceEnergyChartSelectedIndex.value = null
                    homeApplianceEnergyChartSelected.value = false
                }
            },
            selectedIndex = homeApplianceEnergyChartSelectedIndex.value
        )

        Spacer(modifier = Modifier.height(28.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.gray25),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The four lists are matched by position, and the radio index is passed on as is: 0
            // heat pump, 1 air conditioner, 2 TV, 3 smart plug. HomeApplianceChart's when on
            // selectSmartThingsIndex reads the per-appliance lists in the same order, so any
            // reorder has to change both places.
            HomeApplianceRadioGroups(
                selectedRadioIndex = state.selectSmartThingsIndex,
                itemLists = listOf(
                    stringResource(R.string.graph_txt_11),
                    stringResource(R.string.graph_txt_12),
                    stringResource(R.string.graph_txt_15),
                    stringResource(R.string.graph_txt_13),
                ),
                icons = listOf(
                    R.drawable.ic_re_hydro_unit1_default_svg,
                    R.drawable.ic_re_air_conditioner_default_svg,
                    R.drawable.ic_re_tv_svg,
                    R.drawable.ic_re_smart_plug_default_svg,
                ),
                values = listOf(
                    state.totalHeatPumpEnergy.toFormattedValueWithUnit(DataUnit.Wh),
                    state.totalAirConditionerEnergy.toFormattedValueWithUnit(DataUnit.Wh),
                    state.totalTVEnergy.toFormattedValueWithUnit(DataUnit.Wh),
                    state.totalSmartPlugEnergy.toFormattedValueWithUnit(DataUnit.Wh),
                ),
                onSelectedItem = remember(onItemSelect) { { onItemSelect(it) } }
            )
        }
    }
}

// Tab row with the selected period label and the calendar, month and year picker bottom sheets.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EnergyTabRow(
    viewModel: EnergyViewModel,
    state: EnergyState,
    chartSelectedIndex: Int? = null,
    clearSelected: () -> Unit
) {
    // Each period tab has its own picker sheet flag, and all three sheets share sheetState and
    // coroutineScope. The flags are saveable, so an open picker survives configuration changes.
    var showCalendarBottomSheet by rememberSaveable { mutableStateOf(value = false) }
    var showMonthPickerBottomSheet by rememberSaveable { mutableStateOf(value = false) }
    var showYearPickerBottomSheet by rememberSaveable { mutableStateOf(value = false) }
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
                    radius = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every tab clears the chart selection before asking the view model for the new
            // period. The timeline label and the check box values therefore fall back to totals at
            // once.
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
            // With a selection, the label comes from viewModel.getTimeLineAtIndex for that index.
            // Without one, it shows state.timeline for the whole period.
            QTextView(
                modifier = Modifier.weight(1f),
                text = if (chartSelectedIndex != null) viewModel.getTimeLineAtIndex(chartSelectedIndex) else state.timeline,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )

            // Lifetime has no date to pick, so the divider and the date strip are left out and the
            // label takes the full width.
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
                            // isDemoUS blocks every picker. Otherwise the strip opens the sheet
                            // matching the current period; Lifetime never reaches this code
                            // because the strip is not shown for it.
                            if (state.isDemoUS) return@clickable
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
        // Created when the sheet opens, starting at state.currentDateTime. It leaves composition
        // together with the sheet, so each opening starts again from the current date.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = state.currentDateTime.millis,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // The candidate day arrives in UTC and is read in UTC, while today and the
                    // lower bound come from local time. All three are formatted with
                    // QDateFormat.MapperDatePicker and parsed as Int, so that pattern must yield
                    // only digits, in values that grow with the date. Both ends are inclusive,
                    // allowing days from three months back through today.
                    val selectedDate = DateTime(utcTimeMillis, DateTimeZone.UTC).format(QDateFormat.MapperDatePicker).toInt()
                    val today = LocalDateTime.now().format(QDateFormat.MapperDatePicker).toInt()
                    val lastThreeMonth = LocalDateTime.now().minusMonths(3).format(QDateFormat.MapperDatePicker).toInt()

                    return lastThreeMonth <= selectedDate && selectedDate <= today
                }
            })
        QBottomSheet(
            onDismissRequest = {
                showCalendarBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            sheetState = sheetState,
            scope = coroutineScope,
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

            // Save applies the picked day through viewModel.setDate as a UTC DateTime and closes
            // the sheet. When no day is picked, the sheet just closes.
            QButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(com.welnelor.design.R.string.common_btn_save),
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        viewModel.setDate(DateTime(millis, DateTimeZone.UTC))
                    }
                    showCalendarBottomSheet = false
                }
            )
        }
    }

    if (showMonthPickerBottomSheet) {
        // rememberSaveable inside the sheet's if keeps the picked year and month across recreation
        // while the sheet is open. It drops them when the sheet closes, so each opening starts
        // from state.currentDateTime.
        var monthPickerYear by rememberSaveable { mutableStateOf(state.currentDateTime.year) }
        var monthPickerMonth by
            rememberSaveable { mutableStateOf(state.currentDateTime.monthOfYear) }
        QBottomSheet(
            onDismissRequest = {
                showMonthPickerBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            scope = coroutineScope,
            sheetState = sheetState,
        ) {
            Column(modifier = Modifier) {
                // Months run from January 1900 up to today's month. onSelect only updates the
                // local pair; nothing reaches the view model until Save is tapped.
                MonthPicker(
                    selectedYear = monthPickerYear,
                    selectedMonth = monthPickerMonth,
                    startYear = 1900,
                    startMonth = 1,
                    lastYear = state.today.year,
                    lastMonth = state.today.monthOfYear,
                    onSelect = { (year, month) ->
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
                        viewModel.setYearAndMonth(monthPickerYear, monthPickerMonth)

                        showMonthPickerBottomSheet = false
                    }
                )
            }
        }
    }

    if (showYearPickerBottomSheet) {
        // Same pattern as the month picker: the local year starts at state.currentDateTime, and
        // only Save sends it on through viewModel.setYear.
        var yearPickerYear by rememberSaveable { mutableStateOf(state.currentDateTime.year) }
        QBottomSheet(
            onDismissRequest = {
                showYearPickerBottomSheet = false
            },
            title = stringResource(com.welnelor.design.R.string.calendar),
            scope = coroutineScope,
            sheetState = sheetState,
        ) {
            Column(modifier = Modifier) {
                // Years range from the year of viewModel.installDate up to the year in
                // state.today.
                YearPicker(
                    selectedYear = yearPickerYear,
                    startYear = viewModel.installDate.year,
                    lastYear = state.today.year,
                    onSelect = { year ->
                        yearPickerYear = year
                    }
                )

                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(com.welnelor.design.R.string.common_btn_save),
                    onClick = {
                        viewModel.setYear(yearPickerYear)

                        showYearPickerBottomSheet = false
                    }
                )
            }
        }
    }

}

/**
 * Returns the held value. When called during composition, the read registers the calling scope for
 * recomposition whenever that value changes.
 */
private fun homeApplianceEnergyLambda64(state: MutableState<Int?>): Int? {
    return state.value
}

private fun homeApplianceEnergyLambda66(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writes the value. A changed value schedules recomposition of every scope that has read this
 * state.
 */
private fun homeApplianceEnergyLambda67(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Draws state.smartThingsEnergyEntry as bars in two blue-gray shades. When a bar is selected, it
 * overlays a ChartColorMarker with that bar's kWh value. The overlay needs both the caller's
 * selectedIndex and the local selected flag, which is handed to HomeApplianceChartGestureListener
 * and also decides in update whether chart markers are drawn.
 */
@Composable
fun HomeApplianceChart(
    state: EnergyState,
    onSelect: (Int) -> Unit,
    onNothingSelect: () -> Unit,
    selectedIndex: Int?
) {
    // key = null leaves the saved key to Compose's default, which is derived from the call's
    // position in the composition.
    val selected = rememberSaveable(key = null) { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(176.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val dataSet = BarDataSet(
            state.smartThingsEnergyEntry, "Energy (kWh)"
        )

        // There are two colours, full and half-opacity blue-gray. MPAndroidChart takes colours by
        // index and wraps around the list, so the bars use the two shades in turn.
        val colors = ArrayList<Int>().apply {
            add(AppColors.blueGray.toArgb())
            add(AppColors.blueGray.copy(alpha = 0.5f).toArgb())
        }


        if (colors.isNotEmpty()) {
            dataSet.colors = colors
        }
        dataSet.setDrawValues(false)
        // As in EnergyChart, the highlight overlay is made invisible, so only the markers show a
        // selection.
        dataSet.highLightAlpha = 0
        val dataSets: List<IBarDataSet> = listOf(dataSet)
        val data = BarData(dataSets)

        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                BarChart(context).apply {
                    this.data = data
                    description.isEnabled = true
                    description.setPosition(context.resources.displayMetrics.widthPixels - dpToPx(40.0F, context), y)
                    description.text = context.getString(R.string.energy) + "(kWh)"
                    description.textColor = AppColors.gray500.toArgb()
                    description.textSize = 8.0f

                    legend.isEnabled = false

                    xAxis.apply {
                        setDrawLabels(true)
                        setDrawAxisLine(true)
                        setDrawGridLines(false)
                        position = XAxis.XAxisPosition.BOTTOM
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8.0f
                    }

                    axisRight.apply {
                        valueFormatter = EnergyGraphFormatter
                        setDrawGridLines(false)
                        setDrawAxisLine(true)
                        setDrawLabels(true)
                        setDrawZeroLine(true)
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8.0f
                    }

                    axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }

                    xAxis.setDrawAxisLine(true)

                    setPinchZoom(false)

                    dataSet.isHighlightEnabled = true
                    isDoubleTapToZoomEnabled = false
                    isHighlightFullBarEnabled = true
                    defaultFocusHighlightEnabled = false
                    isHighlightPerDragEnabled = true
                    setHighlightPerTapEnabled(true)
                    // The gesture listener receives the chart and the local selected flag. That
                    // flag is what update reads for setDrawMarkers and what the overlay below
                    // checks.
                    onChartGestureListener = HomeApplianceChartGestureListener(this, selected)

                }
            },
            update = { chart ->
                // 데이터 업데이트
                chart.data = data

                chart.setFitBars(true)
                chart.setDrawGridBackground(false)

                chart.xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                when (state.selectTab) {
                    // Day keeps a fixed -1..95 range with 9 labels at least 12 indices apart.
                    // Every other tab sizes the axis to xAxisList with granularity 1, so unlike
                    // EnergyChart, the Month tab here can label every index.
                    EnergyTab.Day -> {
                        chart.xAxis.apply {
                            granularity = 12f
                            axisMinimum = -1f
                            axisMaximum = 95f
                            labelCount = 9
                        }
                    }
                    else -> {
                        chart.xAxis.apply {
                            granularity = 1f
                            axisMinimum = -1f
                            axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                }

                chart.notifyDataSetChanged()
                chart.invalidate()
                chart.isHighlightPerDragEnabled = true
                chart.setHighlightPerTapEnabled(true)
                chart.marker = ChartLineMarker

                chart.setOnChartValueSelectedListener(HomeApplianceChartSelectionListener(onSelect, onNothingSelect))

                chart.setDrawMarkers(selected.value)
            }
        )

        // maxEntry has to match the axis maximum set in update, which is 95 on Day and the label
        // count otherwise, because the marker's x is the index's share of that span.
        if (selectedIndex != null && selected.value) {
            val maxEntry = when (state.selectTab) {
                EnergyTab.Day -> 95f
                else -> state.xAxisList.size.toFloat()
            }
            // selectSmartThingsIndex picks which appliance list the marker reads, in the radio
            // order of HomeApplianceEnergy. A missing entry or any other index shows 0.
            val currentEnergy = when (state.selectSmartThingsIndex) {
                0 -> state.heatPumpEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                1 -> state.airConditionerEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                2 -> state.tvEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                3 -> state.smartPlugEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                else -> 0f
            }

            // Values are divided by 1000 to show kWh, and the sign is always dropped. Exactly 0
            // shows 0. Above 10000 in magnitude, Int division truncates the result to a whole
            // number, so 15500 shows 15. Otherwise one decimal is shown in the default locale, so
            // 2340 shows 2.3 and 10000 shows 10.0.
            val energyText = if (currentEnergy == 0f) "0"
            else if( abs(currentEnergy) > 10000) "${abs(currentEnergy).toInt() / 1000}"
            else "%.1f".format(abs(currentEnergy) / 1000)
            val energy = "$energyText kWh"
            // The x offset is screen width in dp × index ÷ maxEntry. On the Day tab, index 47 on a
            // 380dp screen gives 380 × 47 / 95 = 188dp. On a tab with 31 labels, index 10 on a
            // 360dp screen gives about 116.1dp.
            val itemWidth = LocalConfiguration.current.screenWidthDp

            ChartColorMarker(
                color = AppColors.blueGray,
                text = energy,
                modifier = Modifier.offset(
                    x = (itemWidth * selectedIndex / maxEntry).dp,
                    y = 0.dp
                )
            )
        }
    }
}

// Thin gray line that fills the available height, for separating items in a row.
@Composable
fun HorizontalGray25Divider(width: Dp = 1.dp) {
    // fillMaxHeight needs a parent with a bounded height, such as the IntrinsicSize.Min row in
    // EnergyValue, to give the line any length.
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.gray25),
    )
}

// Thin gray line that fills the available width, for separating items in a column.
@Composable
fun VerticalGray25Divider(height: Dp = 1.dp) {
    // Used in EnergyValue's NoConsumptionCT column, where it draws the line under the single
    // production row.
    Box(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.gray25),
    )
}
