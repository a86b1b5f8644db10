/*
 * Renders the heat pump device screen from the view model's state flow: a tab bar and a horizontal
 * pager with one page per HeatPumpType entry, plus a mode sheet, a water temperature sheet, a
 * device status sheet and a loading dialog. Page callbacks only flip saveable flags, and the open
 * sheets then call view model methods to stage and commit changes. All three sheets share one
 * modal sheet state. The view model is cleared when the screen leaves composition, unless the
 * activity is only being recreated for a configuration change.
 */
package com.welnelor.products.home_appliance.heat_pump

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QLineTabBar
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QToolBar
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatusBottomSheet
import com.welnelor.products.home_appliance.HomeApplianceSetTemperatureBottomSheet
import com.welnelor.products.home_appliance.smart_plug.findActivity

@Composable
fun HeatPumpScreen(
    rootNavigation: RootNavigation,
    viewModel: HeatPumpViewModel
) {
    // The page count comes from HeatPumpType.entries, the same list the tabs use, so page index i
    // always lines up with entry ordinal i and with tab i.
    val pagerState = rememberPagerState(pageCount = { HeatPumpType.entries.size })
    val coroutineScope = rememberCoroutineScope()
    // The mode, temperature and status sheets all use this one state, and skipPartiallyExpanded
    // makes each of them open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps an open sheet open across a configuration change, which matches the
    // dispose logic below that keeps the view model alive in that case.
    var showSetWaterTemperatureDialog by rememberSaveable { mutableStateOf(false) }
    var showModeBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showDeviceStatusBottomSheet by rememberSaveable { mutableStateOf(false) }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the UI
    // stops following the flow while the screen is in the background.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    val owner = LocalLifecycleOwner.current

    // findActivity can yield null, and the onDispose check treats a null activity the same as one
    // that is not changing configurations.
    val activity = LocalContext.current.findActivity()
    // Keyed on the owner: if the owner changes, the old effect is disposed first, and that can
    // clear the view model before the observer is registered again.
    DisposableEffect(owner) {
        // Observer does not react to any lifecycle event; it only keeps the registration paired with the cleanup below
        val lifecycleEventObserver = LifecycleEventObserver { _, event -> }

        owner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            // For example, rotating the device makes this true, so the state survives, while
            // popping the back stack makes it false and clears the view model.
            if (activity?.isChangingConfigurations != true) {
                viewModel.clear()
            }
            owner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = state.name,
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The labels are built in entry order, so each tab matches the pager page with the
            // same index.
            val tabs = HeatPumpType.entries.map { stringResource(id = it.stringRes) }

            QLineTabBar(
                pagerState = pagerState,
                scope = coroutineScope,
                tabs = tabs
            )

            HorizontalPager(
                state = pagerState
            ) { index ->
                if (index == HeatPumpType.MAIN.ordinal) {
                    // Both pages receive the same callbacks, so either page opens the same shared
                    // sheets.
                    HeatPumpMainContent(
                        state = state,
                        onClickMode = {
                            showModeBottomSheet = true
                        },
                        onClickSetWaterTemperature = {
                            showSetWaterTemperatureDialog = true
                        },
                        onClickDeviceStatus = {
                            showDeviceStatusBottomSheet = true
                        }
                    )
                } else if (index == HeatPumpType.INDOOR.ordinal) {
                    HeatPumpIndoorContent(
                        state = state,
                        onClickMode = {
                            showModeBottomSheet = true
                        },
                        onClickSetWaterTemperature = {
                            showSetWaterTemperatureDialog = true
                        },
                        onClickDeviceStatus = {
                            showDeviceStatusBottomSheet = true
                        }
                    )
                }
            }
        }
    }

    if (showModeBottomSheet) {
        // Tapping a radio item passes its index to selectMode. Only the Select button calls
        // setMode, and it hides the sheet first, while dismissing just closes the sheet. The
        // labels capitalize only the first character, so "heat" becomes "Heat".
        QBottomSheet(
            scope = coroutineScope,
            sheetState = sheetState,
            onDismissRequest = { showModeBottomSheet = false },
            content = {
                QRadioGroups(
                    selectedRadioIndex = state.selectModeIndex,
                    itemLists = state.supportMode.map { mode ->
                        mode.replaceFirstChar { it.uppercase() }
                    },
                    onSelectedItem = { viewModel.selectMode(it) }
                )

                Spacer(modifier = Modifier.size(16.dp))

                QButton(
                    text = stringResource(id = R.string.common_select),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 8.dp).fillMaxWidth(),
                    onClick = {
                        showModeBottomSheet = false
                        viewModel.setMode()
                    }
                )
            }
        )
    }

    // Save commits the edited value through setTemperature. Dismissing the sheet calls
    // setInitialValue and hides it without calling setTemperature.
    if (showSetWaterTemperatureDialog) {
        // The sheet shows state.setControlTemperature, so the minus, plus and slider edits appear
        // only once the view model publishes new state. The integer limits are converted to Float
        // for the slider range.
        HomeApplianceSetTemperatureBottomSheet(
            scope = coroutineScope,
            sheetState = sheetState,
            currentTemperature = state.setControlTemperature,
            currentTemperatureUnit = state.mainCurrentTemperatureUnit,
            minimum = state.minimumTemperature.toFloat(),
            maximum = state.maximumTemperature.toFloat(),
            onDismissRequest = {
                viewModel.setInitialValue()
                showSetWaterTemperatureDialog = false
            },
            onClickMinus = { viewModel.setMinusValue() },
            onClickPlus = { viewModel.setAddValue() },
            onSliderValueChanged = { viewModel.setSlideValue(it) },
            onSave = {
                showSetWaterTemperatureDialog = false
                viewModel.setTemperature()
            }
        )
    }

    if (showDeviceStatusBottomSheet) {
        // This sheet calls nothing on the view model; closing it only resets its flag.
        HomeApplianceDeviceStatusBottomSheet(
            scope = coroutineScope,
            sheetState = sheetState,
            onDismiss = { showDeviceStatusBottomSheet = false }
        )
    }

    if (state.isLoading) {
        // The empty onDismissRequest means back presses and outside taps do nothing, so the dialog
        // goes away only when state.isLoading becomes false.
        LoadingProgressDialog(
            onDismissRequest = {}
        )
    }
}
