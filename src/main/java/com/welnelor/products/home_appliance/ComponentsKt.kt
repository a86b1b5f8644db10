/*
 * Compose building blocks for one home appliance screen: a shared section heading, a current
 * temperature card, a connection status card, a control card, an energy consumption card with a
 * bar chart, and two bottom sheets. The composables keep no state of their own. They draw the
 * values passed in and forward every tap, toggle and slider move through lambdas, so the caller
 * owns the data and decides what happens. For example, the status card's info icon only calls
 * showDeviceStatusBottomSheet, and the caller then shows HomeApplianceDeviceStatusBottomSheet. The
 * energy card passes its bar entries and date labels to the chart, which wraps a native BarChart
 * configured once and refreshed on each recomposition.
 */
package com.welnelor.products.home_appliance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedNumber
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QSwitch
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.SettingCommonDivider
import com.welnelor.design.component.StepsSlider
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary
import com.welnelor.products.home_appliance.smart_plug.RoundedBarChart
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Sheet titled with the same connection string as the status row. Its content lambda draws
 * nothing, so only the QBottomSheet frame and title appear, with 0.5 passed as ratio.
 */
@Composable
fun HomeApplianceDeviceStatusBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    QBottomSheet(
        title = stringResource(R.string.ha_txt_11),
        sheetState = sheetState,
        scope = scope,
        onDismissRequest = { onDismiss() },
        ratio = 0.5
    ) { }
}

/**
 * Heading placed above every card in this file, so changing its padding or font shifts all
 * sections at once.
 */
@Composable
fun HomeApplianceCommonLabel(
    label: String
) {
    // The two padding calls add up to 16dp on both sides and 12dp below, leaving no top padding.
    QTextView(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        text = label,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * Current temperature
 */
@Composable
fun HomeApplianceCurrentTemperature(
    temperature: Double,
    unit: String,
    modifier: Modifier = Modifier
) {
    // Shows the reading in a rounded gray box under its heading.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeApplianceCommonLabel(stringResource(R.string.ha_txt_9))
        // The text joins Double.toString() and the unit with no space, so 20.0 and "°C" render as
        // "20.0°C". A whole number still shows ".0", unlike the set-temperature sheet, which uses
        // toFormattedNumber.
        QTextView(
            modifier = Modifier
                .gray16Round12Background()
                .padding(16.dp),
            text = temperature.toString() + unit,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@CustomPreviewLight
@Composable
fun HomeApplianceCurrentTemperaturePreview() {
    HomeApplianceCurrentTemperature(
        temperature = 20.0,
        unit = "°C",
    )
}

/**
 * Device status
 * - Connection information
 */
@Composable
fun HomeApplianceDeviceStatus(
    isOnline: Boolean,
    showDeviceStatusBottomSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Status card holding one connection row; isOnline switches both the description text and the
    // trailing wifi icon.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeApplianceCommonLabel(stringResource(R.string.ha_txt_10))
        // Inner column supplies the shared gray rounded background, so the row inside needs no
        // background of its own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .gray16Round12Background(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Connect information
            CommonSettingRow(
                title = stringResource(R.string.ha_txt_11),
                description = if(isOnline) stringResource(R.string.ha_txt_20) else stringResource(R.string.ha_txt_21),
                titleTrailingContent = {
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { showDeviceStatusBottomSheet() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The Box is clipped to a circle before clickable, so the press ripple
                        // around this 16dp icon stays round.
                        QIcon(
                            icon = QIcons.Info,
                            size = IconSize.SIZE_16
                        )
                    }
                },
                titleFontWeight = FontWeight.Light,
                showClickIcon = false,
                trailingContent = {
                    Spacer(modifier = Modifier.width(4.dp))
                    if(isOnline) {
                        // Online shows the wifi-on icon tinted qPrimary.
                        Image(
                            painter = painterResource(id = R.drawable.ic_re_wifi_on_default),
                            contentDescription = null, // decorative image
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.qPrimary)
                        )
                    } else {
                        // Offline shows the wifi-off icon tinted gray33; both icons are
                        // decorative, so they have no content description.
                        Image(
                            painter = painterResource(id = R.drawable.ic_re_wifi_off_default),
                            contentDescription = null, // decorative image
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.gray33)
                        )
                    }
                }
            )
        }
    }
}

@CustomPreviewLight
@Composable
fun HomeApplianceDeviceStatusPreview() {
    HomeApplianceDeviceStatus(
        isOnline = true,
        showDeviceStatusBottomSheet = {}
    )
}

/**
 * Control
 * - Control device such as power on and mode selection...
 */
@Composable
fun HomeApplianceControl(
    type: HomeApplianceType,

    // Connection status
    isOnline: Boolean,

    // 1. Mode selection
    mode: String = "",
    showSelectModeBottomSheet: () -> Unit = { },

    // 2. Power switch
    isPowerSwitchOn: Boolean = false,
    onClickPowerSwitch: () -> Unit = { },

    // 3. Set temperature
    temperature: Double = 0.0,
    temperatureUnit: String = "",
    showSetTemperatureBottomSheet: () -> Unit = { },
) {
    // Control card. Only HeatPump and AirConditioner get the mode and temperature rows, so any
    // other type shows the power switch alone.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeApplianceCommonLabel(stringResource(R.string.ha_txt_13))
        // Each divider sits inside the same type check as the row it separates from the power row,
        // so no stray divider appears when those rows are hidden.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .gray16Round12Background(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Mode selection
            if(type == HomeApplianceType.HeatPump || type == HomeApplianceType.AirConditioner) {
                // Capitalises only the first letter, so "auto" becomes "Auto" and the rest is kept
                // as is. The isNotEmpty guard is needed because first() throws on an empty string,
                // which is passed through unchanged.
                CommonSettingRow(
                    modifier = Modifier.clickable { showSelectModeBottomSheet() },
                    title = stringResource(R.string.ha_txt_24),
                    description = if(mode.isNotEmpty()) mode.first().toString().uppercase() + mode.substring(1) else mode,
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Light
                )
                // After this divider, the power row always shows. Its switch ignores the toggled
                // value and only calls onClickPowerSwitch, so the caller must flip isPowerSwitchOn
                // itself. isEnable = isOnline greys the switch out while the device is offline.
                SettingCommonDivider()
            }

            // 2. Power switch
            CommonSettingRow(
                title = stringResource(R.string.power),
                showClickIcon = false,
                titleFontWeight = FontWeight.Light,
                trailingContent = {
                    QSwitch(
                        isChecked = isPowerSwitchOn,
                        onChanged = { onClickPowerSwitch() },
                        modifier = Modifier.scale(0.8f),
                        isEnable = isOnline
                    )
                }
            )

            // 3. Set water temperature
            if(type == HomeApplianceType.HeatPump || type == HomeApplianceType.AirConditioner) {
                // Divider before the temperature row, under the same HeatPump/AirConditioner
                // check.
                SettingCommonDivider()
                // This description puts a space before the unit, so 20.0 and "°C" give "20.0 °C",
                // unlike the current temperature card.
                CommonSettingRow(
                    modifier = Modifier.clickable { showSetTemperatureBottomSheet() },
                    title = stringResource(R.string.set_water_temperature),
                    description = temperature.toString() + " " + temperatureUnit,
                    titleFontWeight = FontWeight.Light,
                    showClickIcon = true
                )
            }
        }
    }
}

@CustomPreviewLight
@Composable
fun HomeApplianceControlPreview() {
    HomeApplianceControl(
        type = HomeApplianceType.HeatPump,
        mode = "Auto",
        showSelectModeBottomSheet = { },
        isPowerSwitchOn = true,
        onClickPowerSwitch = { },
        temperature = 20.0,
        temperatureUnit = "°C",
        showSetTemperatureBottomSheet = { },
        isOnline = true
    )
}

/**
 * Home appliance energy consumption
 */
@Composable
fun HomeApplianceEnergyConsumption(
    modifier: Modifier = Modifier,
    todayGeneration: Double,
    generationData: List<BarEntry>,
    xAxis: List<String>,
) {
    // Energy card: a "today" row, then the seven-bar chart below a divider.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeApplianceCommonLabel(stringResource(R.string.energy_consumption))
        // The today row multiplies todayGeneration by 1000 before formatting it with DataUnit.Wh,
        // so the preview's 100.0 is formatted as 100000.0 Wh.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .gray16Round12Background(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Today
            CommonSettingRow(
                title = stringResource(R.string.today),
                showClickIcon = false,
                titleFontWeight = FontWeight.Medium,
                description = (todayGeneration*1000).toFormattedValueWithUnit(DataUnit.Wh),
                descriptionFontWeight = FontWeight.Medium,
            )

            SettingCommonDivider()

            // Chart
            HomeApplianceConsumptionChart(
                generationData = generationData,
                chartXAxis = xAxis
            )
        }
    }
}

@CustomPreviewLight
@Composable
fun HomeApplianceEnergyConsumptionPreview() {
    HomeApplianceEnergyConsumption(
        todayGeneration = 100.0,
        generationData = listOf(
            BarEntry(0f, 4.727f),
            BarEntry(1f, 3.727f),
            BarEntry(2f, 2.727f),
            BarEntry(3f, 1.727f),
            BarEntry(4f, 4.727f),
            BarEntry(5f, 0f),
            BarEntry(6f, 6.727f),
        ),
        xAxis = listOf("12/06","12/07","12/08","12/09","12/10","12/11","12/12")
    )
}

/**
 * Home appliance consumption chart
 */
@Composable
fun HomeApplianceConsumptionChart(
    generationData: List<BarEntry>,
    chartXAxis: List<String>,
    modifier: Modifier = Modifier
) {
    // The chart's height is fixed at 148dp by this Box. The AndroidView fills it through
    // matchParentSize and keeps 16dp free at the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(148.dp),
        contentAlignment = Alignment.TopStart
    )
    {
        // 1. Bar data set
        val barDataSet = BarDataSet(generationData, "").apply {
            // MPAndroidChart picks a bar's colour by its entry index modulo the list size. With
            // these seven colours, the first six bars are drawn at 30% alpha and the seventh in
            // full qPrimary. With more than seven entries, the pattern starts over at the eighth
            // bar.
            setColors(listOf(
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.3f).toArgb(),

                // Selected
                MaterialTheme.colorScheme.qPrimary.toArgb()
            ))

            // Draw label value when generation > 0
            setDrawValues(generationData.map { it.y }.sum() > 0f)
        }

        // 2. Bar data
        val barData = BarData(barDataSet).apply {
            // Bar width is in x-axis units, so each bar fills half of its one-unit slot and leaves
            // a gap on both sides.
            barWidth = 0.5f
        }

        // 3. Native chart view
        AndroidView(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = 16.dp),
            factory = { context ->
                BarChart(context).apply {
                    // The factory runs once, when the view is created, so this axis and renderer
                    // setup is not repeated. The data and formatter are set again in update
                    // because a new BarData and label list are built on every recomposition.
                    // Update then calls notifyDataSetChanged and invalidate so the view recomputes
                    // and redraws.
                    data = barData
                    description.isEnabled = false
                    legend.isEnabled = false
                    xAxis.setDrawLabels(true)
                    xAxis.setDrawAxisLine(false)
                    xAxis.setDrawGridLines(false)
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.textColor = AppColors.gray500.toArgb()
                    xAxis.setTextSize(8f)
                    // The formatter rounds each x value to an index into chartXAxis, so x = 2
                    // shows "12/08" in the preview. Granularity 1 keeps labels on whole x values,
                    // and an index outside the list gets an empty label.
                    xAxis.valueFormatter = IndexAxisValueFormatter(chartXAxis)
                    xAxis.granularity = 1f

                    // Disable left/right axis labels
                    axisRight.setDrawGridLines(false)
                    // Both y axes have their grid, line and labels turned off, so only the bars,
                    // their value labels and the x labels show.
                    axisRight.setDrawAxisLine(false)
                    axisRight.setDrawLabels(false)
                    axisLeft.setDrawGridLines(false)
                    axisLeft.setDrawAxisLine(false)
                    axisLeft.setDrawLabels(false)

                    // Always show 7 bar in the screen
                    xAxis.axisMinimum = -0.5f
                    // The x range is fixed to −0.5..6.5, so x = 0..6 fill the width with half a
                    // slot of margin around the centred bars. Entries at x of 7 or more fall
                    // outside this range. After this, the default renderer is replaced by
                    // RoundedBarChart, built from this chart's animator and viewport handler.
                    xAxis.axisMaximum = 6.5f

                    // Add height bar item round corners
                    renderer = RoundedBarChart(this,this.animator,this.viewPortHandler)
                }
            },
            update = { chart ->
                chart.data = barData
                chart.xAxis.valueFormatter = IndexAxisValueFormatter(chartXAxis)

                // Disable gestures and touches
                chart.setDrawGridBackground(false)
                chart.setTouchEnabled(false)
                chart.notifyDataSetChanged()
                chart.invalidate()
            }
        )
    }
}

@CustomPreviewLight
@Composable
fun HomeApplianceConsumptionChartPreview() {
    HomeApplianceConsumptionChart(
        generationData = listOf(
            BarEntry(0f, 4.727f),
            BarEntry(1f, 3.727f),
            BarEntry(2f, 2.727f),
            BarEntry(3f, 1.727f),
            BarEntry(4f, 4.727f),
            BarEntry(5f, 0f),
            BarEntry(6f, 6.727f),
        ),
        chartXAxis = listOf("12/06","12/07","12/08","12/09","12/10","12/11","12/12")
    )
}

/**
 * Temperature picker sheet. Minus, plus and the slider only report intent through callbacks, and
 * the shown value changes only when the caller passes a new currentTemperature back in.
 */
@Composable
fun HomeApplianceSetTemperatureBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    currentTemperature: Double,
    currentTemperatureUnit: String,
    minimum: Float,
    maximum: Float,
    onDismissRequest: () -> Unit,
    onClickMinus: () -> Unit,
    onClickPlus: () -> Unit,
    onSliderValueChanged: (Float) -> Unit,
    onSave: () -> Unit
) {
    QBottomSheet(
        title = stringResource(R.string.set_water_temperature),
        sheetState = sheetState,
        scope = scope,
        onDismissRequest = { onDismissRequest() }
    ) {
        // Temperature control buttons
        Spacer(Modifier.height(28.dp))
        // Row with fixed 40dp buttons on each side and a label box that takes the remaining width
        // through weight(1f).
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Button minus
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.gray25)
                    .clickable(onClick = { onClickMinus() })
                ,
                contentAlignment = Alignment.Center
            ) {
                // Minus button; it sends no value, so the caller chooses the decrement and any
                // clamping to minimum.
                QIcon(
                    icon = QIcons.Minus,
                    size = IconSize.SIZE_24
                )
            }

            // Label temperature
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.gray15)
                ,
                contentAlignment = Alignment.Center
            ) {
                // Uses toFormattedNumber rather than toString, so this label can differ in format
                // from the cards above.
                val label =
                    currentTemperature.toFormattedNumber() + " " + currentTemperatureUnit
                QTextView(
                    text = label,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Button plus
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.gray25)
                    .clickable(onClick = { onClickPlus() })
                ,
                contentAlignment = Alignment.Center
            ) {
                // Plus button; as with minus, the caller chooses the increment and any limit at
                // maximum.
                QIcon(
                    icon = QIcons.Plus,
                    size = IconSize.SIZE_24
                )
            }
        }

        // The end labels use Float.toString, so a minimum of 16f reads "16.0 °C" even when the
        // centre label formats it differently.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            QTextView(
                modifier = Modifier.defaultMinSize(minWidth = 36.dp),
                text = "$minimum $currentTemperatureUnit",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )

            // The steps count is (maximum − minimum) × 10 − 1, which gives stops 0.1 apart in the
            // Material Slider sense of steps. For example, 16..30 gives 140 − 1 = 139 inner stops,
            // plus the two ends, making 141 values. roundToInt absorbs float error, such as
            // 144.99998 becoming 145. coerceAtLeast(0) turns the −1 from equal bounds into 0.
            StepsSlider(
                modifier = Modifier.weight(1f),
                value = currentTemperature.toFloat(),
                steps = (((maximum - minimum) * 10).roundToInt() - 1).coerceAtLeast(0),
                valueRange = minimum..maximum,
                onValueChange = { onSliderValueChanged(it) }
            )

            QTextView(
                modifier = Modifier.defaultMinSize(minWidth = 36.dp),
                text = "$maximum $currentTemperatureUnit",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        }

        // Fixed 156dp gap that pushes the save button down the sheet.
        Spacer(Modifier.height(156.dp))
        // onSave passes no value, so the caller must already hold the temperature chosen through
        // the earlier callbacks.
        QButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.common_btn_save),
            onClick = { onSave() }
        )
    }
}
