/*
 * Builds the annual report screen, where the user picks a data year, a file type and a report
 * language, then asks the view model to email the report. The view model's Orbit container
 * supplies the screen state. Choices go back through setYear, setFileType and setLanguage, and
 * sendEmail's outcome comes back as a one-shot side effect that opens a success or error dialog.
 * Which sheet or dialog is open is held in local saveable flags, so it survives configuration
 * changes. The loading overlay follows state.isLoading directly, and in demo mode the send button
 * does nothing.
 */
package com.welnelor.energy.annualreport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QErrorDialog
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.SettingCommonDivider
import com.welnelor.design.component.YearPicker
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.theme.isInDemoMode
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Registers the screen in the nav graph under the AnnualReport destination's name and hands it the
 * shared rootNavigation for going back.
 */
fun NavGraphBuilder.annualReportScreen(rootNavigation: RootNavigation) {
    composable(RootDestination.AnnualReport.name) {
        AnnualReportScreen(rootNavigation = rootNavigation)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnualReportScreen(
    rootNavigation: RootNavigation,
    model: AnnualReportViewModel = hiltViewModel()
) {
    // 데모 모드 확인
    val isInDemoMode = isInDemoMode()
    
    // Collection pauses while the lifecycle is below started, so state updates made meanwhile show
    // up when the screen returns.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // One sheet state is shared by the year, file type and language sheets.
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // Each sheet and dialog is shown only while its flag is true, and rememberSaveable keeps the
    // flag across recreation.
    var showYearPicker by rememberSaveable { mutableStateOf(false) }
    var showFileTypeBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showLanguageBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showSentDialog by rememberSaveable { mutableStateOf(false) }
    var showErrorDialog by rememberSaveable { mutableStateOf(false) }

    // Side effects fire once, so they are turned into saveable flags here; otherwise a dialog
    // would vanish on the next recomposition or rotation.
    model.collectSideEffect {
        when (it) {
            AnnualReportSideEffect.SendSuccess -> {
                showSentDialog = true
            }

            AnnualReportSideEffect.SendFailure -> {
                // 에러 발생 시 에러 다이얼로그 표시
                showErrorDialog = true
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.graph_txt_14),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.send_email),
                onClick = {
                    // 데모 모드가 아닌 경우에만 이메일 전송
                    if (!isInDemoMode) {
                        // Only starts the send; success or failure arrives later through the
                        // side-effect handler above, and state.isLoading drives the progress
                        // dialog meanwhile.
                        model.sendEmail()
                    }
                },
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .gray16Round12Background(),
            ) {
                CommonSettingRow(
                    title = stringResource(R.string.common_data_year),
                    description = state.selectedYear.toString(),
                    modifier = Modifier.clickable { showYearPicker = true },
                    showClickIcon = true
                )
                SettingCommonDivider()
                // The row shows the enum constant's name, the same strings the file type sheet
                // lists, so the row and the sheet agree.
                CommonSettingRow(
                    title = stringResource(R.string.file_type),
                    description = state.selectedFileType.name,
                    modifier = Modifier.clickable { showFileTypeBottomSheet = true },
                    showClickIcon = true

                )
                SettingCommonDivider()
                CommonSettingRow(
                    title = stringResource(R.string.language),
                    description = state.selectedLanguage.title,
                    modifier = Modifier.clickable { showLanguageBottomSheet = true },
                    showClickIcon = true
                )
            }

        }
    }

    if (showYearPicker) {
        // A draft year local to the sheet, seeded from state when the sheet enters composition;
        // dismissing without Select discards it, and the next opening starts again from
        // state.selectedYear.
        var selectedYear by rememberSaveable { mutableStateOf(state.selectedYear) }
        QBottomSheet(
            title = stringResource(R.string.calendar),
            sheetState = sheetState,
            scope = coroutineScope,
            onDismissRequest = {
                showYearPicker = false
            }) {
            Column {
                // The picker spans the current year and the three before it: if todayYear is Y,
                // the choices run from Y-3 to Y, four years in all.
                val startYear = model.todayYear - 3
                val endYear = model.todayYear
                YearPicker(
                    selectedYear = selectedYear,
                    startYear = startYear,
                    lastYear = endYear,
                    onSelect = {
                        selectedYear = it
                    })

                // Select is the only path that commits the draft, after which clearing the flag
                // removes the sheet from composition.
                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.common_select),
                    onClick = {
                        model.setYear(selectedYear)
                        showYearPicker = false
                    }
                )

            }
        }
    }

    if (showFileTypeBottomSheet) {
        // The index mapping relies on itemList being built from FileType.values(), so list
        // position equals ordinal and getByOrdinal maps a tapped index back to the same constant.
        RadioBottomSheet(
            title = stringResource(R.string.file_type),
            itemList = FileType.values().map { it.name },
            onDismissRequest = { showFileTypeBottomSheet = false },
            scope = coroutineScope,
            sheetState = sheetState,
            selectedItemIndex = state.selectedFileType.ordinal,
            buttonText = stringResource(R.string.common_select),
            onItemSelected = {
                model.setFileType(FileType.getByOrdinal(it))
            }
        )
    }

    if (showLanguageBottomSheet) {
        // Languages are listed by title but matched by ordinal, which lines up because the list is
        // built from ReportLanguage.values() in declaration order.
        RadioBottomSheet(
            title = stringResource(R.string.language),
            itemList = ReportLanguage.values().map { it.title },
            selectedItemIndex = state.selectedLanguage.ordinal,
            onDismissRequest = { showLanguageBottomSheet = false },
            onItemSelected = {
                model.setLanguage(ReportLanguage.getByOrdinal(it))
            },
            scope = coroutineScope,
            sheetState = sheetState,
        )
    }

    if (showSentDialog) {
        // This local state shadows the screen state inside the block and only describes the
        // success dialog.
        val state = DialogState.IconOnlyDialog(
            icon = R.drawable.ic_re_check_glass,
            title = stringResource(R.string.sent)
        )
        QDefaultDialog(
            dialogState = state,
            onDismissRequest = { showSentDialog = false }
        )
    }

    if (showErrorDialog) {
        // Both the button and a dismiss request clear the flag, so the error dialog closes either
        // way and reappears only on the next SendFailure.
        QErrorDialog(
            title = stringResource(R.string.email_delivery_failed),
            message = stringResource(R.string.email_delivery_failed_message),
            onClickButton = { showErrorDialog = false },
            dismissRequest = { showErrorDialog = false }
        )
    }

    // The empty dismiss handler ignores back presses and outside taps, so the dialog closes only
    // when the view model sets isLoading to false.
    if (state.isLoading) {
        LoadingProgressDialog(
            onDismissRequest = {}
        )
    }
}
