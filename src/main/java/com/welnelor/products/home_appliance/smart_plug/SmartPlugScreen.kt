/*
 * Shows the smart plug screen in Compose. It reads the view model's state and draws the online
 * status, the power switch and the energy consumption chart under a toolbar whose back button pops
 * the navigation stack. A saveable flag opens the device status bottom sheet, and a loading dialog
 * covers the screen while the state reports loading. When the screen leaves composition, the view
 * model is cleared unless the activity is only being recreated for a configuration change.
 */
package com.welnelor.products.home_appliance.smart_plug

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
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
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatus
import com.welnelor.products.home_appliance.HomeApplianceControl
import com.welnelor.products.home_appliance.HomeApplianceDeviceStatusBottomSheet
import com.welnelor.products.home_appliance.HomeApplianceEnergyConsumption
import com.welnelor.products.home_appliance.HomeApplianceType

/**
 * Follows the baseContext chain of ContextWrapper instances until it reaches an Activity. It
 * returns null when the chain ends at a context that is neither. Because it is tailrec, the
 * recursion runs as a loop.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun SmartPlugScreen(
    rootNavigation: RootNavigation,
    viewModel: SmartPlugViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen does not receive state
    // updates while it is in the background.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This can be null when the composition's context does not wrap an Activity; the dispose check
    // below then treats it as not changing configurations.
    val activity = LocalContext.current.findActivity()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val deviceStatusBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Because the flag is saveable, an open sheet stays open after rotation.
    var showDeviceStatusBottomSheet by rememberSaveable { mutableStateOf(false) }

    // Keyed on the lifecycle owner, so a new owner disposes this effect and registers the observer
    // again.
    DisposableEffect(lifecycleOwner) {
        // Lifecycle events are observed but not handled
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        // clear
        onDispose {
            // The comparison with true covers both null and false. For example, on rotation it is
            // true and the view model is kept; when the user navigates away it is false and clear
            // runs.
            if (activity?.isChangingConfigurations != true) {
                viewModel.clear()
            }
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = state.name,
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                },
            )
        }
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // The padding comes after verticalScroll, so it scrolls along with the content instead
            // of staying fixed around it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                HomeApplianceDeviceStatus(
                    isOnline = state.isOnline,
                    showDeviceStatusBottomSheet = {
                        showDeviceStatusBottomSheet = true
                    },
                )

                // The switch is only enabled while the device is online.
                HomeApplianceControl(
                    isOnline = state.isOnline,
                    type = HomeApplianceType.SmartPlug,
                    isPowerSwitchOn = state.isSwitchOn,
                    onClickPowerSwitch = {
                        viewModel.controlSwitch()
                    },
                )

                HomeApplianceEnergyConsumption(
                    todayGeneration = state.todayGeneration,
                    generationData = state.generationData,
                    xAxis = state.xAxis,
                )
            }
        }
    }

    // The sheet is composed only while the flag is true, and dismissing it resets the flag.
    if (showDeviceStatusBottomSheet) {
        HomeApplianceDeviceStatusBottomSheet(
            scope = coroutineScope,
            sheetState = deviceStatusBottomSheetState,
            onDismiss = { showDeviceStatusBottomSheet = false },
        )
    }

    // The dialog is drawn over the whole screen, not just the Scaffold content.
    if(state.isLoading){
        LoadingProgressDialog {

        }
    }
}
