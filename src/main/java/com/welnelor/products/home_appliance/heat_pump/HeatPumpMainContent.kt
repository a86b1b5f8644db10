/*
 * Renders the heat pump's main screen as one scrolling column of four shared home-appliance
 * sections: current temperature, device status, controls and energy consumption. Data flows one
 * way, from a HeatPumpState into those sections, while the three callbacks passed in are handed on
 * to open the device status, mode and set-temperature bottom sheets. The screen keeps no state of
 * its own beyond its scroll position.
 */
package com.welnelor.products.home_appliance.heat_pump

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.products.home_appliance.HomeApplianceControl
import com.welnelor.products.home_appliance.HomeApplianceCurrentTemperature
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatus
import com.welnelor.products.home_appliance.HomeApplianceEnergyConsumption
import com.welnelor.products.home_appliance.HomeApplianceType

/**
 * Stateless: every value shown is read from state, so the caller must pass a new HeatPumpState to
 * change what appears.
 */
@Composable
fun HeatPumpMainContent(
    state: HeatPumpState,
    onClickMode: () -> Unit,
    onClickSetWaterTemperature: () -> Unit,
    onClickDeviceStatus: () -> Unit,

    ) {
    // Remembered so the scroll position survives recomposition when state changes.
    val scrollState = rememberScrollState()
    // Modifier order matters: padding comes after verticalScroll, so the insets sit inside the
    // scrolled content and scroll with it rather than framing a fixed viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Current Temperature Display
        HomeApplianceCurrentTemperature(
            temperature = state.mainCurrentTemperature,
            unit = state.mainCurrentTemperatureUnit
        )

        // 2. Device Status Display
        HomeApplianceDeviceStatus(
            isOnline = state.isOnline,
            showDeviceStatusBottomSheet = onClickDeviceStatus
        )

        // 3. Control Section
        HomeApplianceControl(
            type = HomeApplianceType.HeatPump,
            isOnline = state.isOnline,
            mode = state.mainMode,
            showSelectModeBottomSheet = onClickMode,
            isPowerSwitchOn = state.mainSwitchOn,
            onClickPowerSwitch = {},
            temperature = state.mainSetTemperature,
            temperatureUnit = state.mainSetTemperatureUnit,
            showSetTemperatureBottomSheet = onClickSetWaterTemperature
        )

        // 4. Energy Consumption Display
        HomeApplianceEnergyConsumption(
            todayGeneration = state.todayGeneration,
            generationData = state.generationData,
            xAxis = state.xAxis
        )
    }
}

/**
 * Design-time preview at 365 dp wide using a default HeatPumpState, with no-op callbacks.
 */
@Preview(showBackground = true, widthDp = 365)
@Composable
fun HeatPumpPreview() {
    HeatPumpMainContent(
        state = HeatPumpState(),
        onClickMode = {},
        onClickSetWaterTemperature = {},
        onClickDeviceStatus = {}
    )
}
