/*
 * Renders the air conditioner control screen from the state held in the view model's container and
 * sends control actions back to that view model. A scrollable column shows the current
 * temperature, online status, mode, power and set-temperature controls, and energy consumption.
 * Taps either call the view model directly or raise one of three saveable flags that open a bottom
 * sheet, and all sheets share one sheet state. A disposable effect keyed on the lifecycle owner
 * clears the view model when the screen leaves composition, except during a configuration change.
 */
package com.welnelor.products.home_appliance.air_conditioner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QToolBar
import com.welnelor.products.home_appliance.HomeApplianceCurrentTemperature
import com.welnelor.products.home_appliance.HomeApplianceControl
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatus
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatusBottomSheet
import com.welnelor.products.home_appliance.HomeApplianceEnergyConsumption
import com.welnelor.products.home_appliance.HomeApplianceSetTemperatureBottomSheet
import com.welnelor.products.home_appliance.HomeApplianceType
import com.welnelor.products.home_appliance.smart_plug.findActivity

@Composable
fun AirConditionerScreen(rootNavigation: RootNavigation, viewModel: AirConditionerViewModel) {
    // Collecting with the lifecycle stops collection while the owner is below STARTED, so updates
    // made in the background are picked up once the screen is visible again.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    val owner = LocalLifecycleOwner.current

    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // One sheet state serves the mode, temperature and device status sheets, so a sheet opens
    // fully expanded without a half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps each open-sheet flag across rotation, so a sheet that was open is
    // shown again after the activity is recreated.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showTemperatureBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showDeviceStatusBottomSheet = rememberSaveable { mutableStateOf(false) }

    // findActivity may return null, and the dispose check below treats null as not changing
    // configuration.
    val activity = LocalContext.current.findActivity()
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, _ -> }

        owner.lifecycle.addObserver(observer)

        onDispose {
            // `!= true` sends both false and null to clear(), so the view model is cleared on a
            // real exit but kept when the activity is recreated for a configuration change.
            if (activity?.isChangingConfigurations != true) {
                viewModel.clear()
            }
            owner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        topBar = {
            QToolBar(title = state.name,
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                })
        },
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // The inner column scrolls and spaces its sections 32dp apart, while the outer column
            // only applies the scaffold's padding below the toolbar.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)) {
                HomeApplianceCurrentTemperature(state.currentTemperature,
                    state.currentTemperatureUnit)

                // The status row's callback only opens the device status sheet; it does not change
                // the online state.
                HomeApplianceDeviceStatus(state.isOnline, {
                    showDeviceStatusBottomSheet.value = true
                })

                // Mode and set-temperature taps only open their sheets, while the power switch
                // calls controlSwitch() straight away with no confirmation step.
                HomeApplianceControl(HomeApplianceType.AirConditioner,
                    state.isOnline,
                    state.mode,
                    showSelectModeBottomSheet = {
                        showBottomSheet.value = true
                    },
                    state.isSwitchOn,
                    onClickPowerSwitch = {
                        viewModel.controlSwitch()
                    },
                    state.setTemperature,
                    state.setTemperatureUnit,
                    showSetTemperatureBottomSheet = {
                        showTemperatureBottomSheet.value = true
                    })

                HomeApplianceEnergyConsumption(todayGeneration = state.todayGeneration,
                    xAxis = state.xAxis,
                    generationData = state.generationData)
            }
        }
    }

    // A radio tap only stages the choice through selectMode(index), and setMode() applies it when
    // the button is pressed. Dismissing the sheet just hides it without applying the staged
    // choice.
    if (showBottomSheet.value) {
        QBottomSheet(sheetState = sheetState,
            scope = coroutineScope,
            onDismissRequest = {
                showBottomSheet.value = false
            }) {
            QRadioGroups(selectedRadioIndex = state.selectModeIndex,
                itemLists = state.supportMode.map {
                    // Only the first character is uppercased for display, for example "cool"
                    // becomes "Cool"; the index passed back still refers to the supportMode list.
                    it.replaceFirstChar { char -> char.uppercase() }
                },
                onSelectedItem = {
                    viewModel.selectMode(it)
                })

            Spacer(modifier = Modifier.size(16.dp))

            QButton(modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
                text = stringResource(id = com.welnelor.design.R.string.common_select),
                onClick = {
                    showBottomSheet.value = false
                    viewModel.setMode()
                })
        }
    }

    // The sheet shows setControlTemperature, which minus, plus and slider edits change through the
    // view model. Dismissing calls setInitialValue() before hiding, and saving hides the sheet and
    // then calls setTemperature().
    if (showTemperatureBottomSheet.value) {
        HomeApplianceSetTemperatureBottomSheet(scope = coroutineScope,
            sheetState = sheetState,
            currentTemperature = state.setControlTemperature,
            currentTemperatureUnit = state.currentTemperatureUnit,
            minimum = state.minimumTemperature.toFloat(),
            maximum = state.maximumTemperature.toFloat(),
            onDismissRequest = {
                viewModel.setInitialValue()
                showTemperatureBottomSheet.value = false
            },
            onClickMinus = {
                viewModel.setMinusValue()
            },
            onClickPlus = {
                viewModel.setAddValue()
            },
            onSliderValueChanged = {
                viewModel.setSlideValue(it)
            },
            onSave = {
                showTemperatureBottomSheet.value = false
                viewModel.setTemperature()
            })
    }

    if (showDeviceStatusBottomSheet.value) {
        HomeApplianceDeviceStatusBottomSheet(scope = coroutineScope,
            sheetState = sheetState) {
            // Closing the status sheet only lowers its flag and calls nothing on the view model.
            showDeviceStatusBottomSheet.value = false
        }
    }

    // The loading dialog's dismiss callback is empty, so whether it is shown depends only on
    // state.isLoading.
    if (state.isLoading) {
        LoadingProgressDialog {

        }
    }
}
