package com.welnelor.energy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray25
import com.welnelor.energy.util.ui.HomeApplianceRadioGroups

@Composable
fun HomeApplianceEnergy(
    state: EnergyState,
    onItemSelect: (Int) -> Unit,
    showHomeApplianceInfo: () -> Unit,
) {

    // rememberSaveable keeps the chart selection across configuration changes. It lives here
    // rather than in EnergyState, so it is never sent to the caller. Null means nothing is
    // selected.
    val homeApplianceEnergyChartSelectedIndex: MutableState<Int?> = rememberSaveable { mutableStateOf(null) }
    // This flag is set only by the two chart callbacks below, and always together with the index,
    // so true pairs with a non-null index.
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

                // The clip comes before clickable so the touch ripple stays inside the circle.
                QIcon(
                    imageVector = QIcons.Info,
                    iconSize = IconSize.SIZE_16,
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

        // The current selection is passed back through integer, so the chart shows whatever these
        // two states hold after recomposition.
        HomeApplianceChart(
            state = state,
            onSelect = remember(homeApplianceEnergyChartSelectedIndex, homeApplianceEnergyChartSelected) {
                {
                    // The index and the flag are written together so they never disagree.
                    homeApplianceEnergyChartSelectedIndex.value = it
                    homeApplianceEnergyChartSelected.value = true
                }
            },
            onNothingSelect = remember(homeApplianceEnergyChartSelectedIndex, homeApplianceEnergyChartSelected) {
                {
                    // Clearing resets both values, returning the chart to the same state as on
                    // first composition.
                    homeApplianceEnergyChartSelectedIndex.value = null
                    homeApplianceEnergyChartSelected.value = false
                }
            },
            integer = homeApplianceEnergyChartSelectedIndex.value
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Padding is applied before clip and background, so the margin stays outside the rounded
        // 12 dp card and keeps the parent's gray16 background.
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
            // The labels, icons and values lists are matched by position, so all four must keep
            // the same order and length. selectedIndex and the index passed to onItemSelect refer
            // to that same order.
            HomeApplianceRadioGroups(
                selectedIndex = state.selectSmartThingsIndex,
                labels = listOf(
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
                onItemSelect = remember(onItemSelect) { { onItemSelect(it) } }
            )
        }
    }
}
