package com.welnelor.products.energy_storage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.design.R
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QLineTabBar
import com.welnelor.design.component.QToolBar
import com.welnelor.products.energy_storage.battery.BatteryContent
import com.welnelor.products.energy_storage.inverter.InverterContent

/**
 * Energy storage product (Gen2, Gen3, FoxESS): a Battery tab and an Inverter tab over one pager.
 * The battery tab leads to the backup SoC settings, the Storm Cover setting, the import-only
 * permission info and the battery pack list; the inverter tab leads to the inverter info.
 */
@Composable
fun EnergyStorageScreen(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
    viewModel: EnergyStorageViewModel,
) {
    // Collection pauses while the screen is below STARTED; each new state recomposes the tabs.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The page count follows EnergyStorageType, so tab i lines up with pager page i.
    val pagerState = rememberPagerState(pageCount = { EnergyStorageType.entries.size })
    val coroutineScope = rememberCoroutineScope()

    EnergyStorageRefreshEffect(viewModel)

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.product_name_ess_2),
                showBackButton = true,
                onBackClick = { mainNavigation.popBackStack() },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Labels are built in enum order so that tab i lines up with pager page i.
            QLineTabBar(
                pagerState = pagerState,
                scope = coroutineScope,
                tabs = EnergyStorageType.entries.map { stringResource(it.stringRes) },
            )

            HorizontalPager(state = pagerState) { page ->
                when (EnergyStorageType.entries[page]) {
                    EnergyStorageType.BATTERY -> EnergyStorageBatteryContent(
                        state = state,
                        rootNavigation = rootNavigation,
                        isAC = false,
                    )

                    EnergyStorageType.INVERTER -> InverterContent(
                        navigateToProductInfo = {
                            rootNavigation.navigateToProduct(RootProductsDestination.EnergyStorageInverterProductInfo)
                        }
                    )
                }
            }
        }
    }

    // Outside the Scaffold, so it covers the toolbar too; the empty dismiss keeps it up while
    // loading.
    if (state.isLoading) {
        LoadingProgressDialog(onDismissRequest = {})
    }
}

/**
 * AC battery (AC_Case3/4/5/6/8): the battery content alone, drawn with the AC battery images. The
 * micro-inverters have their own product cards, so there is no inverter tab.
 */
@Composable
fun ACEnergyStorageScreen(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
    viewModel: EnergyStorageViewModel,
) {
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    EnergyStorageRefreshEffect(viewModel)

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.product_name_ess_2),
                showBackButton = true,
                onBackClick = { mainNavigation.popBackStack() },
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            EnergyStorageBatteryContent(
                state = state,
                rootNavigation = rootNavigation,
                isAC = true,
            )
        }
    }

    if (state.isLoading) {
        LoadingProgressDialog(onDismissRequest = {})
    }
}

/**
 * The view model loads everything once when it is created, which covers the first resume. Each
 * later resume (back from the backup, Storm Cover or info screens) reloads the telemetry and the
 * Storm Cover state, so a changed backup SoC or Storm Cover setting shows.
 */
@Composable
private fun EnergyStorageRefreshEffect(viewModel: EnergyStorageViewModel) {
    // Saveable: the root destinations opened from here take Main out of composition, and the
    // screen comes back with its saved state, so the first resume after them still reloads.
    var isResumedBefore by rememberSaveable { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isResumedBefore) {
            viewModel.fetchTelemetries()
            viewModel.fetchStormCoverState()
        }
        isResumedBefore = true
    }
}

@Composable
private fun EnergyStorageBatteryContent(
    state: EnergyStorageState,
    rootNavigation: RootNavigation,
    isAC: Boolean,
) {
    BatteryContent(
        navigateToStormCoverSetting = {
            rootNavigation.navigateToProduct(RootProductsDestination.ACStormCoverSetting)
        },
        navigateToSettings = {
            rootNavigation.navigateToProduct(RootProductsDestination.EnergyStorageBatterySettings)
        },
        isAC = isAC,
        isVisibleSetting = state.isVisibleSetting,
        isStormCoverActivate = state.isStormCoverActivate,
        stormCoverStatus = state.stormCoverStatus,
        isStormCoverSettingEnable = state.isStormCoverSettingEnable,
        isVisibleStormCover = state.isVisibleStormCover,
        navigateToBatteryPermission = {
            rootNavigation.navigateToProduct(RootProductsDestination.BatteryPermission)
        },
        isVisibleBatteryPermission = state.isVisibleBatteryPermission,
        navigateToProductInfo = {
            rootNavigation.navigateToProduct(RootProductsDestination.EnergyStorageBatteryProductInfo)
        },
        // Formatted with its unit the way the home screen formats realtime power.
        batteryPower = with(RealtimeUtil) { state.batteryPower.toFormattedPowerValue(isAcSystem = isAC) },
        batteryState = state.batteryState,
        batteryPercentage = state.batteryPercentage,
        batteryBackupPercent = state.backupSoc,
        batteryCount = state.batteryCount.toString(),
    )
}
