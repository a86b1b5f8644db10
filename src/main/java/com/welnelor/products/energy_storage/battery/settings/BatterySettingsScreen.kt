/*
 * Renders an editing screen for a single battery backup percentage, bounded to 0 to 100, and saves
 * it through BatterySettingViewModel. The view model's Orbit container drives what is shown:
 * backupValue feeds both the stepper and the slider, and isLoading raises a blocking progress
 * dialog. User edits go straight to view model calls rather than into local state, so both
 * controls show the same value after each state emission. Saving is a request only; the screen
 * learns of success through the OnSuccessBatterySetting side effect, which flips a local flag to
 * show a confirmation dialog. Two saveable booleans, for that dialog and for an explanatory bottom
 * sheet, hold the screen's own visibility state.
 */
package com.welnelor.products.energy_storage.battery.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.NumberInput
import com.welnelor.design.component.StepsSlider
import com.welnelor.design.component.gray71
import com.welnelor.design.theme.isInDemoMode
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun BatterySettingsScreen(
    rootNavigation: RootNavigation,
    viewModel: BatterySettingViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // arrives as the latest value on return.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Remembered at screen level, so the sheet reuses this one state object each time it is added
    // back to composition.
    val modalEnergyBackupInformationBottomSheetState = rememberModalBottomSheetState()
    val isInDemoMode = isInDemoMode()
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration, so
    // an open dialog reappears after rotation.
    var showSavedDialog by rememberSaveable { mutableStateOf(false) }

    var showEnergyBackupInformationDialog by rememberSaveable { mutableStateOf(false) }

    // Success arrives only as a one-off side effect, not as a state field, so the dialog opens
    // once per event instead of on every recomposition.
    viewModel.collectSideEffect {
        when(it) {
            BatterySettingSideEffect.OnSuccessBatterySetting -> {
                showSavedDialog = true
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.ess_title_3),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_save),
                onClick = {
                    if (!isInDemoMode) {
                        // In demo mode the tap does nothing: no save request goes out, so neither
                        // the success side effect nor the saved dialog follows.
                        viewModel.setBatterySetting()
                    }
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp)
                    .padding(top = 28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The whole label row, info icon included, is the tap target that opens the
                    // information sheet.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable {
                                showEnergyBackupInformationDialog = true
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        QTextView(
                            text = stringResource(R.string.ess_title_3),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        QIcon(
                            icon = QIcons.Info,
                            size = IconSize.SIZE_14,
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Each button is disabled at its bound, so at 100 only minus works and at 0
                    // only plus works; the text is the value with a percent sign appended, so 40
                    // shows as 40%.
                    NumberInput(
                        value = "${state.backupValue}%",
                        onMinus = { viewModel.setMinus() },
                        isMinusClickable = state.backupValue > 0,
                        onPlus = { viewModel.setPlus() },
                        isPlusClickable = state.backupValue < 100
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both end labels get a 36dp minimum width so the weighted slider between them
                    // keeps a steady length.
                    QTextView(
                        text = "0%",
                        modifier = Modifier
                            .defaultMinSize(minWidth = 36.dp),
                        fontWeight = FontWeight.Light,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Left,
                        color = MaterialTheme.colorScheme.gray71
                    )
                    // The slider uses the same 0 to 100 range that bounds the stepper buttons;
                    // backupValue is converted to Float on the way in, and the Float from the
                    // slider goes to setSliderValue as received.
                    StepsSlider(
                        value = state.backupValue.toFloat(),
                        steps = 20,
                        valueRange = 0f..100f,
                        onValueChange = { viewModel.setSliderValue(it) },
                        modifier = Modifier.weight(1f)
                    )
                    QTextView(
                        text = "100%",
                        modifier = Modifier
                            .defaultMinSize(minWidth = 36.dp),
                        fontWeight = FontWeight.Light,
                        fontSize = 12.sp,
                        textAlign = TextAlign.End,
                        color = MaterialTheme.colorScheme.gray71
                    )
                }
            }
        }
    )

    // The title appends an exclamation mark to the localized saved string; dismissing only clears
    // the local flag and sends nothing to the view model.
    if (showSavedDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = "${stringResource(R.string.saved)}!"
            ),
            onDismissRequest = {
                showSavedDialog = false
            }
        )
    }

    if (showEnergyBackupInformationDialog) {
        // Dismissing clears the flag, which removes the sheet from composition until the row is
        // tapped again. The sheet explains the backup reserve (ess_txt_1).
        QBottomSheet(
            title = stringResource(R.string.ess_title_3),
            scope = coroutineScope,
            onDismissRequest = { showEnergyBackupInformationDialog = false },
            sheetState = modalEnergyBackupInformationBottomSheetState,
        ) {
            QTextView(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                text = stringResource(R.string.ess_txt_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start,
            )
        }
    }

    // The empty dismiss lambda ignores back presses and outside taps, so the dialog stays until
    // the view model clears isLoading.
    if (state.isLoading) {
        LoadingProgressDialog {}
    }
}

@Preview
@Composable
private fun BatterySettingPrev() {
    // The preview pairs the preview navigation object with a view model obtained through Hilt.
    BatterySettingsScreen(
        rootNavigation = RootPreviewNavigation,
        viewModel = hiltViewModel()
    )
}
