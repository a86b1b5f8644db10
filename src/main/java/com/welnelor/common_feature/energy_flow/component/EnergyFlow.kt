/*
 * Draws an energy-flow dashboard card from one EnergyFlowState: a production readout, a house
 * illustration with flow lines and animated flows, and a grid readout beside the operation mode.
 * EnergyFlow is the entry point. It picks a layout from systemConfig, places House between the
 * readouts, and covers everything with a retry overlay when the device is offline. House stacks
 * HouseBackground, FlowPassage, FlowAnimations and HouseDevices in one Box, and systemConfig picks
 * the image variant each layer draws. Clicks go up through onClickRetry and onClickOperationMode,
 * and the only local state is the Production info sheet's visibility flag.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.common_feature.core.util.isHOME
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.common_feature.energy_flow.model.PowerStatusType
import com.welnelor.common_feature.energy_flow.model.SubFlow
import com.welnelor.designlibrary.component.bottomsheet.QcModalBottomSheet
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.Lotties
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.image.QcLottieAnimation
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray33

/**
 * Root of the card. It has two caller callbacks: onClickRetry is wired to the offline overlay
 * button and onClickOperationMode to the Operation block. Which readouts appear depends on
 * systemConfig, and isGeneratorConnected is passed down to House for the generator passage and
 * animation.
 */
@Composable
fun EnergyFlow(
    state: EnergyFlowState,
    isGeneratorConnected: Boolean,
    onClickRetry: () -> Unit,
    onClickOperationMode: () -> Unit,
) {
    // Takes the full width and a fixed fraction of the parent's height. The offline overlay uses
    // matchParentSize, so it covers exactly this Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5258856f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In AC_Case1_NoConsumption there is no production readout on top. The Operation block
            // sits right-aligned in its place, and the Grid row below the house is also skipped.
            if (state.systemConfig == SystemConfig.AC_Case1_NoConsumption) {
                // Here the caller's modifier aligns the block to the Column's end with bottom
                // padding. In the Grid row it uses the default Modifier and start alignment
                // instead.
                Operation(
                    state = state,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(bottom = 10.dp),
                    horizontalAlignment = Alignment.End,
                    onClick = onClickOperationMode
                )
            } else Production(state)

            House(state, isGeneratorConnected)
            // Mirrors the check on the top row, so Grid and Operation appear together only in
            // configurations that also show Production.
            if (state.systemConfig != SystemConfig.AC_Case1_NoConsumption) {
                // Grid and Operation share one Box and overlap. Grid fills the width with its text
                // at BottomEnd, while Operation keeps the Box's TopStart alignment, so they sit in
                // opposite corners.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Grid(state)
                    Operation(
                        state = state,
                        horizontalAlignment = Alignment.Start,
                        onClick = onClickOperationMode
                    )
                }
            }
        }

        // Declared after the Column, so it draws on top of the whole card. The semi-transparent
        // background dims the flow underneath rather than hiding it.
        if (state.isDeviceOffline) {
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colorScheme.gray23.copy(alpha = 0.6f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(34.dp))
                QcImage(image = QcImages.OfflineGlass)
                QcText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(R.string.product_sign_disconnected),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.gray33,
                )
                Spacer(modifier = Modifier.height(48.dp))
                QcButton(
                    text = stringResource(R.string.re_33),
                    modifier = Modifier.size(width = 164.dp, height = 48.dp),
                    onClick = onClickRetry
                )
            }
        }
    }
}

/**
 * Shows the PV power and the production label. When productionState.isThirdParty is true, InfoRow
 * gets showInfo set to true, and its click opens a modal sheet titled with the production string.
 */
@Composable
fun Production(
    state: EnergyFlowState
) {
    // rememberSaveable keeps the sheet open across configuration changes. The flag is set only by
    // the InfoRow click and cleared only by the sheet's dismiss request.
    var showProductionInfoBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Created on every composition, even while the sheet is hidden, so the same state object is
    // ready when the flag flips. skipPartiallyExpanded makes the sheet open straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, end = 20.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The loading flag comes from pvPowerState alone, so the production readout can be loading
        // while the grid readout is not.
        ShimmerContainer(
            isVisible = state.flowState.pvPowerState.isLoading
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // A null PV power is formatted as 0.0 instead of being left blank. The AC flag is
                // passed so the formatter can render AC and non-AC systems differently.
                QcText(
                    modifier = Modifier.visible(visible = !state.isDeviceOffline),
                    text = with(RealtimeUtil) {
                        (state.flowState.pvPowerState.power ?: 0.0).toFormattedPowerValue(
                            isAcSystem = SystemConfig.isACSystem(state.systemConfig)
                        )
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.gray33,
                )
                InfoRow(
                    showInfo = state.productionState.isThirdParty,
                    onClick = { showProductionInfoBottomSheet = true }
                ) {
                    // ProductionLabelContent(state) returns a composable lambda, and the trailing
                    // () invokes it here inside InfoRow's content slot.
                    ProductionLabelContent(state)()
                }
            }
        }
    }

    // The sheet is composed only while the flag is true. Dismissing it sets the flag to false,
    // which removes it from composition.
    if (showProductionInfoBottomSheet) {
        QcModalBottomSheet(
            title = stringResource(R.string.dashboard_production),
            sheetState = sheetState,
            onDismissRequest = { showProductionInfoBottomSheet = false },
            content = ComposableSingletonsEnergyFlowKt.lambda_2
        )
    }
}

/**
 * Layers the house illustration in a fixed order inside one centered Box, where each later child
 * draws over the earlier ones. The background comes first, then the passage lines and the flow
 * animations, and the device images end up on top.
 */
@Composable
fun House(state: EnergyFlowState, isGeneratorConnected: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.311493f),
        contentAlignment = Alignment.Center
    ) {
        HouseBackground(state.systemConfig)

        FlowPassage(state, isGeneratorConnected)

        // matchParentSize gives the animations the same bounds as the house images, so the Lottie
        // frames line up with the passages. The 2dp top padding shifts them down slightly.
        FlowAnimations(
            modifier = Modifier
                .matchParentSize()
                .padding(top = 2.dp),
            state = state,
            isGeneratorConnected = isGeneratorConnected
        )

        HouseDevices(state)
    }
}

/**
 * Picks the house background by configuration. Inverter systems (GEN2, GEN3, G4) and Invalid use
 * the standard image, and every AC case uses the no-inverter image.
 */
@Composable
fun HouseBackground(systemConfig: SystemConfig) {
    // Used as an expression, so the when must cover every SystemConfig value, and adding a new
    // value will not compile until it is mapped here.
    val image = when (systemConfig) {
        SystemConfig.GEN2, SystemConfig.GEN3, SystemConfig.G4 -> QcImages.HouseBackground
        SystemConfig.AC_Case1,
        SystemConfig.AC_Case1_NoConsumption,
        SystemConfig.AC_Case3,
        SystemConfig.AC_Case4,
        SystemConfig.AC_Case5,
        SystemConfig.AC_Case6,
        SystemConfig.AC_Case8 -> QcImages.HouseBackgroundNoInverter
        SystemConfig.Invalid -> QcImages.HouseBackground
    }
    QcImage(image = image)
}

/**
 * Draws the passage lines connecting the devices. Off-grid state picks the OffGrid image of the
 * same variant, and otherwise the two branches are identical.
 */
@Composable
fun FlowPassage(state: EnergyFlowState, isGeneratorConnected: Boolean) {
    if (state.flowState.isOffGrid) {
        when (state.systemConfig) {

            SystemConfig.GEN2, SystemConfig.GEN3, SystemConfig.G4
            -> QcImage(image = QcImages.HouseFlowPassageOffGrid)

            SystemConfig.AC_Case1
            -> QcImage(image = QcImages.HouseFlowPassageOffGridNoBattery)

            // This configuration has no passage image in either grid state. Only the PV-only
            // device image from HouseDevices is shown.
            SystemConfig.AC_Case1_NoConsumption
            -> {
                // Nothing
            }

            // The generator image is drawn before the passage, so it sits underneath it. It
            // appears only when generator power is positive and the generator is connected. For
            // example, null power becomes 0.0 and no generator is drawn, even if it is connected.
            SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6 -> {
                if ((state.flowState.generatorPower ?: 0.0) > 0.0 && isGeneratorConnected) {
                    QcImage(image = QcImages.EnergyFlowGenerator)
                }
                QcImage(image = QcImages.HouseFlowPassageOffGridNoInverter)
            }

            SystemConfig.AC_Case8
            -> QcImage(image = QcImages.HouseFlowPassageOffGridNoPV)

            // Invalid falls back to the same image as the inverter systems.
            SystemConfig.Invalid
            -> QcImage(image = QcImages.HouseFlowPassageOffGrid)
        }
    } else {
        when (state.systemConfig) {

            SystemConfig.GEN2, SystemConfig.GEN3, SystemConfig.G4
            -> QcImage(image = QcImages.HouseFlowPassage)

            SystemConfig.AC_Case1
            -> QcImage(image = QcImages.HouseFlowPassageNoBattery)

            SystemConfig.AC_Case1_NoConsumption
            -> {
                // Nothing
            }

            SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6 -> {
                if ((state.flowState.generatorPower ?: 0.0) > 0.0 && isGeneratorConnected) {
                    QcImage(image = QcImages.EnergyFlowGenerator)
                }
                QcImage(image = QcImages.HouseFlowPassageNoInverter)
            }

            SystemConfig.AC_Case8
            -> QcImage(image = QcImages.HouseFlowPassageNoPV)

            SystemConfig.Invalid
            -> QcImage(image = QcImages.HouseFlowPassage)
        }
    }
}

/**
 * Draws the device layer that sits on top of the house. AC_Case3 to AC_Case6 share one image, and
 * Invalid falls back to the inverter-system image.
 */
@Composable
fun HouseDevices(state: EnergyFlowState) {
    when (state.systemConfig) {

        SystemConfig.GEN2, SystemConfig.GEN3, SystemConfig.G4
        -> QcImage(image = QcImages.HouseDevice)

        SystemConfig.AC_Case1
        -> QcImage(image = QcImages.HouseDeviceNoBattery)

        SystemConfig.AC_Case1_NoConsumption
        -> QcImage(image = QcImages.HouseDeviceOnlyPV)

        SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6
        -> QcImage(image = QcImages.HouseDeviceNoInverter)

        SystemConfig.AC_Case8
        -> QcImage(image = QcImages.HouseDeviceNoPV)

        SystemConfig.Invalid
        -> QcImage(image = QcImages.HouseDevice)
    }
}

/**
 * Shows grid power with a label built from the grid string and the current grid status. A shimmer
 * is tied to gridPowerState.isLoading.
 */
@Composable
fun Grid(state: EnergyFlowState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 20.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        ShimmerContainer(
            isVisible = state.flowState.gridPowerState.isLoading
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // As in Production, a null grid power is shown as a formatted 0.0.
                QcText(
                    modifier = Modifier.visible(visible = !state.isDeviceOffline),
                    text = with(RealtimeUtil) {
                        (state.flowState.gridPowerState.power ?: 0.0).toFormattedPowerValue(
                            isAcSystem = SystemConfig.isACSystem(state.systemConfig)
                        )
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.gray33,
                )

                val gridText = stringResource(R.string.dashboard_grid)

                val status = state.flowState.gridPowerState.status
                // StandBy and Disconnected both give "(-)". Any other status looks up its own
                // string resource inside parentheses, and the label and status are joined with no
                // space.
                val statusText = if (status == PowerStatusType.StandBy || status == PowerStatusType.Disconnected) {
                    "(-)"
                } else {
                    "(${stringResource(status.stringResource)})"
                }

                QcText(
                    text = "$gridText$statusText",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33,
                )
            }
        }
    }
}

/**
 * Shows the current operation mode title with a caption underneath. horizontalAlignment sets how
 * the two lines align, and the caller's modifier gets 20dp horizontal padding added after it.
 */
@Composable
fun Operation(
    state: EnergyFlowState,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The shimmer is keyed to a null mode while the device is online. An offline device with a
        // null mode gets no shimmer, and the overlay from EnergyFlow covers it instead.
        ShimmerContainer(
            isVisible = state.flowState.operationMode == null && !state.isDeviceOffline
        ) {
            // A null mode is not NoOperation, so it still takes this branch, and the title below
            // falls back to NoOperation's string. Only an explicit NoOperation hides the block.
            if (state.flowState.operationMode != OperationMode.NoOperation) {
                // Clicks are enabled only when isHOME() returns true, and the arrow icon below
                // follows the same condition. The two stay consistent, so the arrow appears only
                // when the block is tappable.
                Column(
                    modifier = Modifier.clickable(
                        enabled = isHOME(),
                        onClick = { onClick() }
                    ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = horizontalAlignment
                ) {
                    Row(
                        modifier = Modifier.visible(visible = !state.isDeviceOffline),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        QcText(
                            text = (state.flowState.operationMode ?: OperationMode.NoOperation).getTitle(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.gray33,
                        )
                        if (isHOME()) {
                            Spacer(modifier = Modifier.width(2.dp))
                            QcImage(image = QcImages.ArrowRight, size = ImageSize.SIZE_12)
                        }
                    }
                    QcText(
                        text = stringResource(R.string.operation_mode),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray33,
                    )
                }
            } else {
                // Stands in for the text block, which keeps some vertical space in the layout when
                // there is no operation to show.
                Spacer(modifier = Modifier.height(34.dp))
            }
        }
    }
}

/**
 * Converts each sub-flow in energyFlowCase.flowList into a Lottie animation and draws all of them
 * with the same modifier, so they overlay each other in the house Box. Each entry is mapped on its
 * own, so a repeated sub-flow is drawn twice.
 */
@Composable
fun FlowAnimations(modifier: Modifier, state: EnergyFlowState, isGeneratorConnected: Boolean) {
    val animations = state.flowState.energyFlowCase.flowList
        .map {
            // Non-AC systems use the inverter animation set, and AC systems use the NoInverter
            // set, the same split HouseBackground makes.
            if (!SystemConfig.isACSystem(state.systemConfig)) {
                when (it) {
                    SubFlow.GridToLoad -> Lotties.FlowGridToLoad
                    SubFlow.BatteryToLoad -> Lotties.FlowBatteryToLoad
                    SubFlow.BatteryToGrid -> Lotties.FlowBatteryToGrid
                    SubFlow.GridToBattery -> Lotties.FlowGridToBattery
                    SubFlow.PvToLoad -> Lotties.FlowPvToLoad
                    SubFlow.PvToBattery -> Lotties.FlowPvToBattery
                    SubFlow.PvToGrid -> Lotties.FlowPvToGrid
                    // Non-AC systems have no generator animation, so this entry is always dropped
                    // by filterNotNull.
                    SubFlow.GeneratorToLoad -> null
                }
            } else {
                when (it) {
                    SubFlow.GridToLoad -> Lotties.FlowNoInverterGridToLoad
                    SubFlow.BatteryToLoad -> Lotties.FlowNoInverterBatteryToLoad
                    SubFlow.BatteryToGrid -> Lotties.FlowNoInverterBatteryToGrid
                    SubFlow.GridToBattery -> Lotties.FlowNoInverterGridToBattery
                    SubFlow.PvToLoad -> Lotties.FlowNoInverterPvToLoad
                    SubFlow.PvToBattery -> Lotties.FlowNoInverterPvToBattery
                    SubFlow.PvToGrid -> Lotties.FlowNoInverterPvToGrid
                    // In AC systems the generator flow is animated only while the generator is
                    // connected. For example, [PvToLoad, GeneratorToLoad] with no generator gives
                    // a single PV animation.
                    SubFlow.GeneratorToLoad -> if (isGeneratorConnected) {
                        Lotties.FlowNoInverterGeneratorToLoad
                    } else {
                        null
                    }
                }
            }
        }
        .filterNotNull()

    for (anime in animations) {
        QcLottieAnimation(
            lottie = anime,
            modifier = modifier
        )
    }
}

/**
 * Maps an operation mode to its display string. AC and non-AC variants of the same mode share one
 * string, for example Auto and ACAuto. It is composable because stringResource needs composition,
 * and the when expression must cover every OperationMode value.
 */
@Composable
fun OperationMode.getTitle(): String {
    return when (this) {
        OperationMode.SelfConsumption, OperationMode.ACSelfConsumption -> {
            stringResource(R.string.inverter_energy_mode_self_consumption)
        }

        OperationMode.TimeBaseMode -> {
            stringResource(R.string.inverter_energy_mode_time_based_mode)
        }
        OperationMode.ACTimeOfUse -> {
            stringResource(R.string.energy_time_of_use)
        }

        OperationMode.Standby, OperationMode.ACStandby -> {
            stringResource(R.string.product_sign_standby)
        }

        OperationMode.ZeroExport -> {
            stringResource(R.string.inverter_energy_mode_zero_export_mode)
        }

        OperationMode.ACLimitExport -> {
            stringResource(R.string.energy_policy_limit_export)
        }

        OperationMode.ExternalGenerationMode, OperationMode.ACExternalGenerationMode -> {
            stringResource(R.string.inverter_energy_mode_external_generation_mode)
        }

        OperationMode.Auto, OperationMode.ACAuto -> {
            stringResource(R.string.ess_inverter_txt_12)
        }

        OperationMode.StormCover -> {
            stringResource(R.string.storm_cover)
        }

        OperationMode.Charge -> {
            stringResource(R.string.inverter_energy_mode_charge)
        }

        OperationMode.Discharge -> {
            stringResource(R.string.inverter_energy_mode_discharge)
        }

        OperationMode.PowerGridOutage -> {
            stringResource(R.string.inverter_energy_mode_power_grid_outage)
        }

        OperationMode.StandAlone -> {
            stringResource(R.string.inverter_energy_mode_stand_alone)
        }

        OperationMode.PvOnly -> {
            stringResource(R.string.inverter_energy_mode_pv_only)
        }

        OperationMode.NoOperation -> {
            stringResource(R.string.inverter_energy_mode_no_operation)
        }
    }
}
