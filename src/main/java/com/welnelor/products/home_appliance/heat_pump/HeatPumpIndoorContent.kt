/*
 * Builds the heat pump's indoor-unit screen as one scrollable column, reading every displayed
 * value from a HeatPumpState and handing taps back to the caller through three callbacks. The
 * sections appear in fixed order: current temperature, online status, the control panel and energy
 * consumption, separated by 32 dp.
 */
package com.welnelor.products.home_appliance.heat_pump

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnelor.products.home_appliance.HomeApplianceControl
import com.welnelor.products.home_appliance.HomeApplianceCurrentTemperature
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatus
import com.welnelor.products.home_appliance.HomeApplianceEnergyConsumption
import com.welnelor.products.home_appliance.HomeApplianceType

@Composable
fun HeatPumpIndoorContent(
    state: HeatPumpState,
    onClickMode: () -> Unit,
    onClickSetWaterTemperature: () -> Unit,
    onClickDeviceStatus: () -> Unit
) {
    // Because verticalScroll comes before padding, the 32 dp and 16 dp insets lie inside the
    // scrolled content and move with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 32.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        HomeApplianceCurrentTemperature(state.indoorCurrentTemperature, state.indoorCurrentTemperatureUnit)
        HomeApplianceDeviceStatus(state.isOnline, { onClickDeviceStatus() })
        // Mode taps go to onClickMode and set-temperature taps to onClickSetWaterTemperature,
        // while the power switch gets an empty lambda.
        HomeApplianceControl(
            type = HomeApplianceType.HeatPump,
            isOnline = state.isOnline,
            mode = state.indoorMode,
            showSelectModeBottomSheet = { onClickMode() },
            isPowerSwitchOn = state.indoorSwitchOn,
            onClickPowerSwitch = {},
            temperature = state.indoorSetTemperature,
            temperatureUnit = state.indoorSetTemperatureUnit,
            showSetTemperatureBottomSheet = { onClickSetWaterTemperature() }
        )
        // The generation values and xAxis come straight from state.
        HomeApplianceEnergyConsumption(
            todayGeneration = state.todayGeneration,
            generationData = state.generationData,
            xAxis = state.xAxis
        )
    }
}
