/*
 * Shows a TV control screen built from the state that TVViewModel's container publishes, and it
 * recomposes whenever that state changes. User actions go back out through callbacks: the back
 * button pops the root navigation, the power switch calls viewModel.controlSwitch(), and tapping
 * the device status opens a bottom sheet tracked in local saveable state. When the screen leaves
 * composition, the view model is cleared unless the hosting activity is only changing
 * configuration. While the state reports loading, a progress dialog covers the screen.
 */
package com.welnelor.products.home_appliance.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QToolBar
import com.welnelor.products.home_appliance.HomeApplianceControl
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatus
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatusBottomSheet
import com.welnelor.products.home_appliance.HomeApplianceEnergyConsumption
import com.welnelor.products.home_appliance.HomeApplianceType
import com.welnelor.products.home_appliance.smart_plug.findActivity

@Composable
fun TVScreen(
    rootNavigation: RootNavigation,
    viewModel: TVViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // findActivity can yield null, and the dispose check below treats that case as not changing
    // configurations.
    val activity = LocalContext.current.findActivity()
    // Keyed on lifecycleOwner: if the owner changes, onDispose runs for the old one (possibly
    // clearing the view model) before the effect restarts.
    DisposableEffect(lifecycleOwner) {
        // Lifecycle events are observed but not acted upon.
        val lifecycleEventObserver = LifecycleEventObserver { _, _ -> }

        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            // A rotation gives true and keeps the view model's state. Leaving the screen, or
            // having no activity, gives false or null, so clear() runs.
            if (activity?.isChangingConfigurations != true) {
                viewModel.clear()
            }

            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    val coroutineScope = rememberCoroutineScope()

    val scrollState = rememberScrollState()

    // Passing true skips the partially expanded state, so the sheet opens fully.
    val sheetState = rememberModalBottomSheetState(true)

    // rememberSaveable keeps the sheet open across configuration changes.
    var showDeviceStatusBottomSheet by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            QToolBar(title = state.name, showBackButton = true, onBackClick = { rootNavigation.popBackStack() })
        },
    ) { scaffoldPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(scaffoldPadding)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                HomeApplianceDeviceStatus(
                    isOnline = state.isOnline,
                    showDeviceStatusBottomSheet = {
                        showDeviceStatusBottomSheet = true
                    },
                )

                HomeApplianceControl(
                    type = HomeApplianceType.TV,
                    isOnline = state.isOnline,
                    isPowerSwitchOn = state.isSwitchOn,
                    onClickPowerSwitch = { viewModel.controlSwitch() },
                )

                HomeApplianceEnergyConsumption(
                    todayGeneration = state.todayGeneration,
                    generationData = state.generationData,
                    xAxis = state.xAxis,
                )
            }
        }
    }

    // The sheet is composed only while the flag is true, and onDismiss resets the flag, which
    // removes the sheet.
    if (showDeviceStatusBottomSheet) {
        HomeApplianceDeviceStatusBottomSheet(
            scope = coroutineScope,
            sheetState = sheetState,
            onDismiss = { showDeviceStatusBottomSheet = false },
        )
    }

    if (state.isLoading) {
        // The empty onDismissRequest means the user cannot dismiss the dialog. It goes away only
        // when state.isLoading becomes false.
        LoadingProgressDialog(onDismissRequest = {})
    }
}
