/*
 * Builds the home energy-flow screen from the Orbit state of EnergyFlowViewModel, which is
 * collected with lifecycle awareness and read on every recomposition. A lifecycle observer opens
 * the realtime feed on resume and closes it on pause or when the effect is disposed. The layout
 * has a status bar in the top bar, then a scrollable gradient column with the flow diagram, a
 * summary section chosen by system configuration, and the product carousel. A side effect from the
 * view model turns on a saveable flag, and that flag shows the storm cover bottom sheet. Three
 * previews render the screen, or only the diagram, from fixed states.
 */
package com.welnelor.common_feature.energy_flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.model.Region
import com.welnelor.common_feature.core.util.LocalAppType
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.component.EnergyFlow
import com.welnelor.common_feature.energy_flow.component.QHomeStatusBar
import com.welnelor.common_feature.energy_flow.component.HomeProductCarousel
import com.welnelor.common_feature.energy_flow.component.StormCoverBottomSheet
import com.welnelor.common_feature.energy_flow.component.NoConsumptionCTTodayProduction
import com.welnelor.common_feature.energy_flow.component.EnergyScore
import com.welnelor.common_feature.energy_flow.model.EnergyFlowCase
import com.welnelor.common_feature.energy_flow.model.HomeProductCardType
import com.welnelor.common_feature.energy_flow.model.NetworkConnectionType
import com.welnelor.common_feature.energy_flow.model.PowerStatusType
import com.welnelor.common_feature.energy_flow.model.PowerType
import com.welnelor.common_feature.energy_flow.util.EnergyFlowUtil
import com.welnelor.common_feature.energy_flow.util.WeatherParser
import com.welnelor.designlibrary.theme.gradientHomeEnd
import com.welnelor.designlibrary.theme.gradientHomeStart
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * All navigation callbacks default to no-ops, so callers pass only the routes they need; the view
 * model comes from Hilt unless one is injected, as the previews do.
 */
@Composable
fun EnergyFlowScreen(
    isGeneratorConnected: Boolean = false,
    viewModel: EnergyFlowViewModel = hiltViewModel(),
    navigateToNotification: () -> Unit = {},
    navigateToProduct: (HomeProductCardType) -> Unit = {},
    navigateToEnergyManagement: (Boolean) -> Unit = {},
    navigateToStormCoverSetting: () -> Unit = {}
) {
    // Collection runs only while the lifecycle is at least STARTED, so uiState keeps its last
    // value while the screen is stopped.
    val uiState by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current

    val gradientColor = listOf(MaterialTheme.colorScheme.gradientHomeStart, MaterialTheme.colorScheme.gradientHomeEnd)
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no
    // half-expanded stop.
    val stormCoverBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so an open sheet stays open after a configuration change without the view model
    // having to emit the event again.
    var isShowStormCoverBottomSheet by rememberSaveable { mutableStateOf(false) }

    // ShowStormCoverEvent is the only side effect handled here, and its only action is to raise
    // the sheet flag; the view model decides when to emit it.
    viewModel.collectSideEffect {
        when (it) {
            EnergyFlowSideEffect.ShowStormCoverEvent -> {
                isShowStormCoverBottomSheet = true
            }
        }
    }

    // Register connectRealtimeEnergyFlow, disconnectRealtimeEnergyFlow
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME opens the realtime feed and ON_PAUSE closes it, so the feed is live only while
        // the screen is in the foreground; every other event is ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.connectRealtimeEnergyFlow()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    viewModel.disconnectRealtimeEnergyFlow()
                }
                else -> {}
            }
        }
        // A newly added observer gets the events that catch it up to the current state, so if the
        // owner is already resumed, ON_RESUME arrives at once and connects.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving composition while still resumed sends no ON_PAUSE, so the explicit disconnect
        // here keeps the feed from staying open; the same cleanup runs if lifecycleOwner changes
        // and the effect restarts.
        onDispose {
            viewModel.disconnectRealtimeEnergyFlow()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The top bar sits on the solid start colour of the gradient, so it blends into the body's
    // vertical gradient below it.
    Scaffold (
        topBar = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.gradientHomeStart)
                    .padding(top = 16.dp)
            ) {
                // Offline and network indicators come from uiState; the network type is read from
                // flowState, not from a field at the top level.
                QHomeStatusBar(
                    weatherState = uiState.weatherState,
                    isOffline = uiState.isDeviceOffline,
                    networkConnectionType = uiState.flowState.networkType,
                    onNotificationClick = {
                        navigateToNotification()
                    }
                )
            }
        }
    ) { paddingValues ->
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(
                    Brush.verticalGradient(gradientColor),
                    RectangleShape
                )
                .verticalScroll(scrollState)
        ) {
            // Top spacing between the status bar and the flow diagram.
            Spacer(Modifier.height(24.dp))

            // The operation-mode tap passes whether the current configuration is an AC system, so
            // energy management can pick its variant from that flag.
            EnergyFlow(
                state = uiState,
                isGeneratorConnected = isGeneratorConnected,
                onClickRetry = {
                    viewModel.retryConnect()
                },
                onClickOperationMode = {
                    navigateToEnergyManagement(SystemConfig.isACSystem(uiState.systemConfig))
                },
            )

            // AC_Case8 shows no summary, only 64dp of space; AC_Case1_NoConsumption shows today's
            // production in place of the score; every other configuration shows EnergyScore.
            when (uiState.systemConfig) {
                SystemConfig.AC_Case8 -> {
                    Spacer(Modifier.height(64.dp))
                }
                SystemConfig.AC_Case1_NoConsumption -> {
                    NoConsumptionCTTodayProduction(
                        state = uiState
                    )
                }
                else -> {
                    EnergyScore(
                        state = uiState,
                    )
                }
            }
            // Fixed gap between the summary section and the product carousel.
            Spacer(Modifier.height(16.dp))

            // toProductTypes resolves inside HomeProductCardType's scope, which is why the call is
            // wrapped in with; the carousel's cards follow the configuration's homeCardList.
            val cardsList = with(HomeProductCardType) { uiState.systemConfig.homeCardList.toProductTypes() }

            HomeProductCarousel(
                list = cardsList,
                state = uiState,
                onItemClicked = {
                    when (it) {
                        // Each of these four types navigates with itself as the argument; any
                        // other clicked card type falls to the else branch and does nothing.
                        HomeProductCardType.EnergyStorage -> navigateToProduct(HomeProductCardType.EnergyStorage)
                        HomeProductCardType.HomeAppliance -> navigateToProduct(HomeProductCardType.HomeAppliance)
                        HomeProductCardType.AcEnergyStorage -> navigateToProduct(HomeProductCardType.AcEnergyStorage)
                        HomeProductCardType.AcModule -> navigateToProduct(HomeProductCardType.AcModule)
                        else -> {}
                    }
                },
            )
            // Bottom padding at the end of the scrollable column.
            Spacer(Modifier.height(60.dp))
        }
    }

    // Drawn after the Scaffold, so the sheet depends only on the flag and not on the scroll
    // content; both actions call setStormCoverAlertFlag before they close the sheet or navigate.
    if (isShowStormCoverBottomSheet) {
        StormCoverBottomSheet(
            dismiss = {
                viewModel.setStormCoverAlertFlag()
                isShowStormCoverBottomSheet = false
            },
            sheetState = stormCoverBottomSheetState,
            stormCoverStatus = uiState.stormCoverState.status,
            stormCoverEvents = uiState.stormCoverState.events,
            enableStormCover = {
                viewModel.setStormCoverAlertFlag()
                navigateToStormCoverSetting()
            },
        )
    }
}

/**
 * Uses a fixed 1280x768dp device at 320dpi on a white background to preview the generator layout.
 */
@Preview(
    name = "Generator",
    device = "spec:width=1280dp,height=768dp,dpi=320",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * Renders EnergyFlow directly from a literal state, with no view model, so this preview needs no
 * Hilt graph and skips the status bar and the carousel.
 */
@Composable
private fun EnergyFlowScreenPreviewGenerator() {
    // The PV, battery and grid values are all 0 and the load is 500, with GeneratorToLoadCase and
    // isGeneratorConnected true, so the diagram shows the generator alone feeding the load.
    EnergyFlow(
        state = EnergyFlowState(
            systemConfig = SystemConfig.AC_Case3,
            weatherState = WeatherState(
                WeatherParser.getIcon(26),
                WeatherParser.getTemperature(16.0, Region.US),
            ),
            flowState = FlowState(
                pvPowerState = PowerState(
                    0.0,
                    PowerStatusType.getStatus(PowerType.Module, false, 0.0),
                ),
                batteryPowerState = PowerState(
                    0.0,
                    PowerStatusType.getStatus(PowerType.Battery, false, 0.0),
                ),
                gridPowerState = PowerState(
                    0.0,
                    PowerStatusType.getStatus(PowerType.Grid, false, 0.0),
                ),
                loadPowerState = PowerState(
                    500.0,
                    PowerStatusType.getStatus(PowerType.Load, false, 500.0),
                ),
                operationMode = OperationMode.TimeBaseMode,
                networkType = NetworkConnectionType.WIFI,
                energyFlowCase = EnergyFlowCase.GeneratorToLoadCase,
            ),
            isDeviceOffline = false,
            productionState = ProductionState(
                todayProduction = 3576.0,
            ),
        ),
        isGeneratorConnected = true,
        onClickRetry = {},
        onClickOperationMode = {},
    )
}

/**
 * Composes the full screen with an injected state for configuration AC_Case3.
 */
@Preview(showBackground = true)
@Composable
private fun EnergyFlowScreenPreviewACCase3() {
    // The view model still comes from hiltViewModel, so this preview renders only where a Hilt
    // graph is available.
    val model: EnergyFlowViewModel = hiltViewModel()
    EnergyFlowUtil.getEnergyFlowCase(3000.0, -1000.0, -1500.0, 500.0, false, 0.0)
    // The test state is set before EnergyFlowScreen first composes, so the first frame already
    // reads it; the battery PowerState leaves its power value at the default.
    model.setTestState(
        state = EnergyFlowState(
            systemConfig = SystemConfig.AC_Case3,
            weatherState = WeatherState(
                WeatherParser.getIcon(26),
                WeatherParser.getTemperature(16.0, Region.US),
            ),
            flowState = FlowState(
                pvPowerState = PowerState(
                    3000.0,
                    PowerStatusType.getStatus(PowerType.Module, false, 3000.0),
                ),
                batteryPowerState = PowerState(
                    status = PowerStatusType.getStatus(PowerType.Battery, false, 0.0),
                ),
                gridPowerState = PowerState(
                    0.0,
                    PowerStatusType.getStatus(PowerType.Grid, false, 0.0),
                ),
                loadPowerState = PowerState(
                    500.0,
                    PowerStatusType.getStatus(PowerType.Load, false, 500.0),
                ),
                operationMode = OperationMode.ACSelfConsumption,
                networkType = NetworkConnectionType.WIFI,
                energyFlowCase = EnergyFlowCase.GeneratorToLoadCase,
            ),
            isDeviceOffline = false,
        ),
    )
    // Provide HOME app type
    CompositionLocalProvider(LocalAppType provides AppType.HOME) {
        // Components that read LocalAppType see HOME here; the generator flag is on, matching
        // GeneratorToLoadCase in the state above.
        EnergyFlowScreen(
            isGeneratorConnected = true,
            viewModel = model,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EnergyFlowScreenPreviewGEN3() {
    val model: EnergyFlowViewModel = hiltViewModel()
    // The flow case is derived from the same figures given to the power states below (3000, -1000,
    // -1500, 500), so the diagram case agrees with the numbers on screen.
    val energyFlowCase = EnergyFlowUtil.getEnergyFlowCase(3000.0, -1000.0, -1500.0, 500.0, false, 0.0)
    model.setTestState(
        state = EnergyFlowState(
            systemConfig = SystemConfig.GEN3,
            weatherState = WeatherState(
                WeatherParser.getIcon(26),
                WeatherParser.getTemperature(16.0, Region.US),
            ),
            flowState = FlowState(
                pvPowerState = PowerState(
                    3000.0,
                    PowerStatusType.getStatus(PowerType.Module, false, 3000.0),
                ),
                batteryPowerState = PowerState(
                    -1500.0,
                    PowerStatusType.getStatus(PowerType.Battery, false, -1500.0),
                ),
                gridPowerState = PowerState(
                    -1000.0,
                    PowerStatusType.getStatus(PowerType.Grid, false, -1000.0),
                ),
                loadPowerState = PowerState(
                    500.0,
                    PowerStatusType.getStatus(PowerType.Load, false, 500.0),
                ),
                operationMode = OperationMode.TimeBaseMode,
                networkType = NetworkConnectionType.WIFI,
                energyFlowCase = energyFlowCase,
            ),
            isDeviceOffline = false,
            productionState = ProductionState(
                todayProduction = 3576.0,
            ),
        ),
    )
    // Provide HOME app type
    CompositionLocalProvider(LocalAppType provides AppType.HOME) {
        // isGeneratorConnected is left at its default of false, unlike the AC_Case3 preview, so
        // the diagram shows the GEN3 case without a generator.
        EnergyFlowScreen(
            viewModel = model,
        )
    }
}
