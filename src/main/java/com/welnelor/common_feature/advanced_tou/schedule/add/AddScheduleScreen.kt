/*
 * Renders the add-schedule form: a name field, start and end date pickers, a total-day count, and
 * a preset type choice. AddScheduleScreen supplies the top bar, the save button and the
 * leave-without-saving dialog, then hands layout of the fields to AddScheduleContent. All data and
 * events come from one AddScheduleUIState; these composables only read its values and forward user
 * actions to its callbacks. Which dialog or bottom sheet is open is held in local remembered flags
 * that the composables set and clear themselves. The end date button stays disabled until a start
 * date exists, and the previews feed fixed sample data into the same screen.
 */
package com.welnelor.common_feature.advanced_tou.schedule.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DatePickerBottomSheet
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.InfoHeaderView
import com.welnelor.common_feature.advanced_tou.component.LeaveWithoutSavingDialog
import com.welnelor.common_feature.advanced_tou.component.PresetTypeSelectionContent
import com.welnelor.common_feature.advanced_tou.component.SetDefaultBottomSheetModel
import com.welnelor.common_feature.advanced_tou.component.ShowInfoBottomSheet
import com.welnelor.common_feature.advanced_tou.util.formatToString
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.button.QcSelectButton
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.util.addFocusCleaner
import com.welnelor.designlibrary.util.noRippleClickable

import java.time.LocalDate

/**
 * Lays out the screen shell and routes both ways of leaving: back press goes through the
 * hasChanges check, and save goes straight to onSaveClick, which can only fire while isEnableSave
 * is true.
 */
@Composable
fun AddScheduleScreen(uiState: AddScheduleUIState) {
    val scrollState = rememberScrollState()
    // Open state for the leave dialog lives only in this composition, so plain remember keeps it
    // across recompositions but not across a configuration change such as rotation.
    var showLeaveDialog by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = Modifier.addFocusCleaner(focusManager),
        topBar = {
            QcTopBar(
                title = stringResource(R.string.add_schedule_title),
                topBarStyle = QcTopBar.FullPopup,
                onPopBack = {
                    // Ask before leaving when there are unsaved changes
                    if (uiState.hasChanges) {
                        showLeaveDialog = true
                    } else {
                        // With no unsaved changes the screen pops at once, without showing the
                        // dialog.
                        uiState.onClickPopBack.invoke()
                    }
                })
        }, bottomBar = {
            QcBottomButton(
                buttonText = stringResource(R.string.save_txt),
                onButtonClick = {
                    uiState.onSaveClick.invoke()
                },
                buttonEnable = uiState.isEnableSave
            )
        }, containerColor = MaterialTheme.colorScheme.qBackground
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InfoHeaderView(modifier = Modifier, message = stringResource(R.string.add_schedule_header_msg))

            // The scrolling column holds the header and then the form, so the whole page, header
            // included, scrolls as one.
            AddScheduleContent(
                uiState = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(16.dp)
            )
        }
        // Leave is the only one of the dialog's three callbacks that pops the screen; cancel and
        // dismiss just clear the flag and stay on the form.
        if (showLeaveDialog) {
            LeaveWithoutSavingDialog(
                onClickLeaveButton = {
                    showLeaveDialog = false
                    uiState.onClickPopBack.invoke()
                },
                onClickCancelButton = {
                    showLeaveDialog = false
                },
                onDismiss = {
                    showLeaveDialog = false
                }
            )
        }
    }
}

/**
 * Draws the form fields and owns four independent flags, one for each bottom sheet; each flag is
 * set by its button and cleared by that sheet's select or dismiss callback.
 */
@Composable
fun AddScheduleContent(modifier: Modifier, uiState: AddScheduleUIState) {
    var showStartDateBottomSheet by remember { mutableStateOf(false) }
    var showEndDateBottomSheet by remember { mutableStateOf(false) }
    var showPresetInfoBottomSheet by remember { mutableStateOf(false) }
    var showPresetTypeSelectBottomSheet by remember { mutableStateOf(false) }

    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        QcTextField(
            label = stringResource(R.string.add_schedule_1),
            text = uiState.scheduleNameState.text,
            onValueChange = uiState.scheduleNameState.onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(R.string.add_schedule_2),
            validationState = uiState.scheduleNameState.validation,
            errorMessage = when {
                // The maximum-length message is checked before the duplicate-name message, so it
                // wins when both flags are set. With neither flag set the message is null and no
                // error text is shown.
                uiState.scheduleNameState.isMaxCountError -> {
                    stringResource(R.string.add_schedule_name_text_error_maximum)
                }
                uiState.scheduleNameState.isAlreadyExistError -> {
                    stringResource(R.string.add_preset_name_text_error_already_exist)
                }
                else -> {
                    null
                }
            },
            onTrailingIconClick = {
                uiState.scheduleNameState.onTextCleared.invoke()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The button text is the formatted start date, which comes from uiState.startDate and can
        // be null before the first pick.
        QcSelectButton(
            label = stringResource(R.string.add_schedule_3),
            trailingIcon = QcImages.ArrowRight,
            text = uiState.startDate.formatToString(),
            hint = stringResource(R.string.select_txt),
            onClick = {
                showStartDateBottomSheet = true
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Disabled until a start date is chosen, so the user cannot pick an end date before a
        // start date.
        QcSelectButton(
            label = stringResource(R.string.add_schedule_4),
            trailingIcon = QcImages.ArrowRight,
            text = uiState.endDate.formatToString(),
            hint = stringResource(R.string.select_txt),
            enable = uiState.startDate != null,
            onClick = {
                showEndDateBottomSheet = true
            }
        )
        // The two dividers and the middle text row each take weight 1f, so each gets an equal
        // third of the width and the total sits centered between two lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.SpaceEvenly
        ) {
            Gray25Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                thickness = 1.dp
            )
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
            ) {
                QcText(
                    text = stringResource(R.string.total_txt),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33,
                )
                // The singular word is used for any totalDays up to 1, so 0 gives "0 day", 1 gives
                // "1 day" and 2 gives "2 days". The color test uses 0 as its limit instead, so 0
                // is shown in gray while 1 or more is shown in the primary color.
                QcText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "${uiState.totalDays} ${if (uiState.totalDays <= 1) stringResource(R.string.day_txt) else stringResource(R.string.days_txt)}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = if (uiState.totalDays <= 0) {
                        MaterialTheme.colorScheme.gray33
                    } else {
                        MaterialTheme.colorScheme.qPrimary
                    },
                )
            }
            Gray25Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                thickness = 1.dp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            QcText(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.add_schedule_5),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray71
            )
            // The small info icon next to the preset label opens a bottom sheet that explains
            // presets, without a ripple on tap.
            QcImage(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .noRippleClickable {
                        showPresetInfoBottomSheet = true
                    },
                image = QcImages.Info, size = ImageSize.SIZE_14
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        // Shows the current preset name from uiState, such as the "none" string in the preview,
        // and opens the preset picker when tapped.
        QcSelectButton(
            hint = stringResource(R.string.select_txt),
            trailingIcon = QcImages.ArrowRight,
            text = uiState.presetTypeName,
            onClick = {
                showPresetTypeSelectBottomSheet = true
            },
        )
    }

    // Picking a date sends it to onStartDateSelected and then closes the sheet; dismissing closes
    // it without any callback, so the old start date stays. Dates inside the disableStartDateList
    // ranges are passed to the picker to be blocked.
    if (showStartDateBottomSheet) {
        DatePickerBottomSheet(
            title = stringResource(R.string.add_schedule_3),
            date = uiState.startDate,
            disableDatesList = uiState.disableStartDateList,
            onDateSelect = {
                uiState.onStartDateSelected.invoke(it)
                showStartDateBottomSheet = false
            },
            onDismissClick = {
                showStartDateBottomSheet = false
            }
        )
    }
    // Works the same as the start picker, but it uses the end date, its own disabled ranges and
    // onEndDateSelected.
    if (showEndDateBottomSheet) {
        DatePickerBottomSheet(
            title = stringResource(R.string.add_schedule_4),
            date = uiState.endDate,
            disableDatesList = uiState.disableEndDateList,
            onDateSelect = {
                uiState.onEndDateSelected.invoke(it)
                showEndDateBottomSheet = false
            },
            onDismissClick = {
                showEndDateBottomSheet = false
            }
        )
    }
    if (showPresetInfoBottomSheet) {
        ShowInfoBottomSheet(
            title = stringResource(R.string.add_schedule_5),
            message = stringResource(R.string.add_schedule_6),
            onDismissClick = {
                showPresetInfoBottomSheet = false
            }
        )
    }
    // Each of the three choices (none, one of my presets, or a basic preset) calls its own uiState
    // callback and then closes the sheet. Dismissing closes it and changes nothing.
    if (showPresetTypeSelectBottomSheet) {
        SetDefaultBottomSheetModel(
            title = stringResource(R.string.add_schedule_5),
            content = {
                PresetTypeSelectionContent(
                    modifier = Modifier,
                    myPresetList = uiState.myPresetList,
                    basicPresetList = uiState.basicPresetList,
                    selectedPresetName = uiState.presetTypeName,
                    isNonePresetSelected = uiState.isNonePresetSelected,
                    onSelectNone = {
                        uiState.onSelectNone.invoke()
                        showPresetTypeSelectBottomSheet = false
                    },
                    onSelectMyPreset = {
                        uiState.onSelectMyPreset.invoke(it)
                        showPresetTypeSelectBottomSheet = false
                    },
                    onSelectBasicPreset = {
                        uiState.onSelectBasicPreset.invoke(it)
                        showPresetTypeSelectBottomSheet = false
                    },
                )
            },
            onDismissClick = {
                showPresetTypeSelectBottomSheet = false
            }
        )
    }
}

/**
 * Holds startDate and endDate in remembered state and writes them back from the selection
 * callbacks, so date picks in an interactive preview show up on the buttons. totalDays is fixed at
 * 2, so the count does not follow the picked dates.
 */
@Preview(showSystemUi = true, showBackground = true, name = "Add Screen", locale = "en")
@Composable
fun AddScreenPreview() {
    var startDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    var endDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    // Each pair is a start and end date range handed to the start picker as disabled dates.
    val disableStartDateList = listOf(
        Pair(LocalDate.of(2024, 1, 26), LocalDate.of(2024, 5, 30)),
        Pair(LocalDate.of(2024, 10, 26), LocalDate.of(2024, 11, 18)),
        Pair(LocalDate.of(2024, 11, 26), LocalDate.of(2024, 11, 30)),
        Pair(LocalDate.of(2024, 12, 9), LocalDate.of(2024, 12, 30)),
    )

    // A single range that blocks part of December 2024 in the end date picker.
    val disableEndDateList = listOf(
        Pair(
            LocalDate.of(2024, 12, 10),
            LocalDate.of(2024, 12, 15)
        ),
    )

    // Sample names for the "my preset" section, more than the basic list, so the picker shows a
    // longer section.
    val myPresets = listOf(
        "My Preset 1",
        "My Preset 2",
        "My Preset 3",
        "My Preset 4",
        "My Preset 5",
        "My Preset 6"
    )

    val basicPresets = listOf(
        "Basic Preset 1",
        "Basic Preset 2",
        "Basic Preset 3"
    )
    // Callbacks left out of this constructor call fall back to whatever defaults
    // AddScheduleUIState declares.
    AddScheduleScreen(
        AddScheduleUIState(
            startDate = startDate,
            onStartDateSelected = {
                startDate = it
            },
            disableStartDateList = disableStartDateList,
            endDate = endDate,
            onEndDateSelected = {
                endDate = it
            },
            disableEndDateList = disableEndDateList,
            totalDays = 2,
            presetTypeName = stringResource(R.string.none_txt),
            isNonePresetSelected = true,
            myPresetList = myPresets,
            basicPresetList = basicPresets,
        )
    )
}

@Preview(showSystemUi = true, showBackground = true, name = "Add Screen", locale = "en")
@Composable
fun AddScreenPreviewDarkMode() {
    // Reuses the light preview inside DarkThemePreview, so both previews always show the same
    // sample data.
    DarkThemePreview {
        AddScreenPreview()
    }
}
