package com.welnelor.energy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R as RDesign
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.theme.QommandTheme
import com.welnelor.energy.util.EnergyTab

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyScreen(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
    viewModel: EnergyViewModel,
) {
    // Saveable so an open sheet stays open after recreation.
    var showThirdPartyBottomSheet by rememberSaveable { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // Both bottom sheets share this one state. skipPartiallyExpanded makes each sheet open
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Collection pauses while the lifecycle is below STARTED, so uiState holds the last value
    // received.
    val uiState by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // One index serves both EnergyChart and SocChart. The two flags below record which chart owns
    // it. rememberSaveable keeps the selection across configuration changes.
    var chartSelectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    // 상단/하단 차트가 동시에 선택되지 않도록 차트별 선택 여부를 관리
    var energyChartSelected by rememberSaveable { mutableStateOf(false) }
    var batteryChartSelected by rememberSaveable { mutableStateOf(false) }
    var showHomeApplianceInfoBottomSheet by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = RDesign.string.energy),
                showBackButton = false,
                actionImage = if (uiState.isThirdParty()) RDesign.drawable.ic_info else null,
                onActionClick = { showThirdPartyBottomSheet = true },
            )
        }
    ) {
        // padding(it) applies the Scaffold insets so content starts below the toolbar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            EnergyTab(
                viewModel = viewModel,
                state = uiState,
                selectedIndex = chartSelectedIndex,
            ) {
                // Changing tab clears the shared index and both chart flags, so an index from the
                // old tab never reads entries of the new tab's series.
                chartSelectedIndex = null
                energyChartSelected = false
                batteryChartSelected = false
            }

            // Only this inner column scrolls, so EnergyTab stays fixed above the charts.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A chart selection shows that entry's per-series value instead of the totals. An
                // index past the end of a series shows 0.0 rather than the total: with index 5 and
                // a producedEntry of 3 items, produced is 0.0. With no selection (null), every
                // field shows its total.
                EnergyValue(
                    energyChartType = uiState.energyChartType,
                    produced = chartSelectedIndex?.let { index -> uiState.producedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalProduced,
                    consumed = chartSelectedIndex?.let { index -> uiState.consumedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalConsumed,
                    gridImported = chartSelectedIndex?.let { index -> uiState.gridImportedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalGridImported,
                    gridExported = chartSelectedIndex?.let { index -> uiState.gridExportedEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalGridExported,
                    batteryDischarged = chartSelectedIndex?.let { index -> uiState.batteryDischargeEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalDischarged,
                    batteryCharged = chartSelectedIndex?.let { index -> uiState.batteryChargeEntry.getOrNull(index) ?: 0.0 } ?: uiState.totalCharged,
                    selectProduced = uiState.isSelectProduced(),
                    selectConsumed = uiState.isSelectConsumed(),
                    selectGrid = uiState.isSelectGrid(),
                    selectBattery = uiState.isSelectBattery(),
                    onSelectProduced = viewModel::selectProduced,
                    onSelectConsumed = viewModel::selectConsumed,
                    onSelectGrid = viewModel::selectGrid,
                    onSelectBattery = viewModel::selectBattery,
                )

                // A selection here takes over the shared index and clears the battery flag.
                // Clearing it resets only this chart's flag and the index.
                EnergyChart(
                    state = uiState,
                    energyChartSelected,
                    onSelect = { index ->
                        // 해당 차트의 Index 값 저장
                        chartSelectedIndex = index
                        // 해당 차트 선택 상태 저장
                        energyChartSelected = true
                        // 다른 차트 선택 해제.
                        batteryChartSelected = false
                    },
                    onNothingSelect = {
                        energyChartSelected = false
                        chartSelectedIndex = null
                    }
                )
                Spacer(modifier = Modifier.height(60.dp))
                // NoBattery 또는 NoConsumptionCT 일때에는 Battery 관련 항목들은 노출시키지 않도록 처리
                if (uiState.selectTab == EnergyTab.Day && uiState.energyChartType != EnergyChartType.NoBattery && uiState.energyChartType != EnergyChartType.NoConsumptionCT) {
                    // Selecting here sets the battery flag and clears the energy flag, so only one
                    // chart is marked as selected at a time.
                    SocChart(
                        state = uiState,
                        onSelect = {
                            // 해당 차트의 Index 값 저장
                            chartSelectedIndex = it
                            // 해당 차트 선택 상태 저장
                            batteryChartSelected = true
                            // 다른 차트 선택 해제.
                            energyChartSelected = false
                        },
                        onNothingSelect = {
                            batteryChartSelected = false
                            chartSelectedIndex = null
                        },
                        selectedIndex = chartSelectedIndex,
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                }
                // SmartThings 가 등록된 경우에만 노출
                if (uiState.isSmartThingsRegistered()) {
                    HomeApplianceEnergy(
                        state = uiState,
                        onItemSelect = viewModel::selectApplianceChange,
                        showHomeApplianceInfo = { showHomeApplianceInfoBottomSheet = true },
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                }
                QButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    qommandButtonStyle = QommandButtonStyle.OUTLINED,
                    text = stringResource(id = RDesign.string.graph_txt_14),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = RDesign.drawable.ic_app_setting),
                            contentDescription = null,
                        )
                    },
                    onClickView = NavigateToAnnualReportAction(rootNavigation),
                )
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }

    // The toolbar info icon appears only for third-party state. It sets this flag to open the
    // sheet.
    if (showThirdPartyBottomSheet) {
        QBottomSheet(
            content = {
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = RDesign.string.energy_use),
                    style = QommandTheme.typo.Info,
                    color = QommandTheme.color.ContentsWeak
                )
            },
            onDismiss = { showThirdPartyBottomSheet = false },
            isExpanded = true,
            scope = scope,
            sheetState = sheetState,
            title = stringResource(id = RDesign.string.energy_use)
        )
    }

    // 상세 모달
    if (showHomeApplianceInfoBottomSheet) {
        QBottomSheet(
            content = {
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = RDesign.string.energy_descr_info),
                    color = QommandTheme.color.ContentsWeak,
                    style = QommandTheme.typo.Info,
                )
            },
            onDismiss = { showHomeApplianceInfoBottomSheet = false },
            isExpanded = true,
            scope = scope,
            sheetState = sheetState,
            title = stringResource(id = RDesign.string.product_name_sm_1),
        )
    }

    // Drawn last so it sits above the other content. The empty onDismiss means it closes only when
    // isLoading() turns false.
    if (uiState.isLoading()) {
        LoadingProgressDialog(
            onDismiss = {},
        )
    }
}
