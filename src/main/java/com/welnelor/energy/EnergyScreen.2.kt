package com.welnelor.energy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedAbsoluteValueWithUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.Gray25Divider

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
    // The minimum intrinsic height gives the row one fixed height taken from its tallest child, so
    // the weighted boxes and Spacer in each column, and the dividers between columns, have a
    // bounded height to divide or fill. Without it, weight and SpaceBetween inside the columns
    // have no set height to share.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .padding(top = 26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each branch selects which series can be toggled. A callback or value that a branch does
        // not pass, such as onSelectBattery under NoBattery, is never used in that layout.
        when (energyChartType) {
            EnergyChartType.ALL -> {
                // Every weight is 1f and the dividers have none, so this column and the two
                // multi-line boxes each take one third of the remaining width.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This box pads only its bottom and the next box pads only its top, giving 8dp
                    // of space on each side of the divider between them.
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

                // Imported is formatted with its sign kept, while exported is shown as a magnitude
                // only, so a negative exported value still reads as a positive amount. The same
                // split applies to discharged and charged.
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

            // With no battery box, this column and the grid box are the only weighted children, so
            // each takes half the width. The Wide variants are used for these wider slots.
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

                    // The Spacer takes the weight the consumed box would share with a produced
                    // box, so consumed stays in the top half at the same height it has in the ALL
                    // layout.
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

            // This column has no weight, so its width comes from its content. Only produced is
            // shown here, as data without a checkbox, so none of the selection callbacks are used.
            EnergyChartType.NoConsumptionCT -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SingleGraphData(
                        title = stringResource(R.string.product_name_module_2),
                        label = stringResource(R.string.produced),
                        valueText = producedValue.toFormattedAbsoluteValueWithUnit(DataUnit.Wh),
                        color = AppColors.yellow,
                        iconRes = R.drawable.ic_re_module_default,
                        modifier = Modifier.fillMaxWidth()
                    )

                    VerticalGray25Divider()
                }
            }

            else -> {}
        }
    }
}
