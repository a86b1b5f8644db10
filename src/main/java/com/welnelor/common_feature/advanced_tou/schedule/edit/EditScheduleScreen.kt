/*
 * Renders the schedule edit screen: a name field, start and end date selectors, a total-days line,
 * a save-as-preset button and a delete area, with Save in the bottom bar. All data and every
 * action come from one EditScheduleUiState. The screen reads fields and calls its callbacks, and
 * never changes schedule data itself. EditScheduleScreen owns only the local flags that show each
 * picker, dialog and sheet. EditScheduleContent draws the controls and reports taps through
 * lambdas that set those flags. Each open overlay then sends its result back to the state and
 * clears its own flag.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.DatePickerBottomSheet
import com.welnelor.common_feature.advanced_tou.component.DeleteScheduleDialog
import com.welnelor.common_feature.advanced_tou.component.InfoHeaderView
import com.welnelor.common_feature.advanced_tou.component.LeaveWithoutSavingDialog
import com.welnelor.common_feature.advanced_tou.component.SaveAsPresetTypeDialog
import com.welnelor.common_feature.advanced_tou.util.formatToString
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.button.QcSelectButton
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.majorError
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.designlibrary.util.addFocusCleaner
import com.welnelor.designlibrary.util.noRippleClickable
import java.time.LocalDate

/**
 * Draws the frame and every overlay around EditScheduleContent. A tap in the content raises a flag
 * here, and the matching dialog or sheet is composed further down in the same Column while that
 * flag is true.
 */
@Composable
fun EditScheduleScreen(
    uiState: EditScheduleUiState,
) {
    val focusManager = LocalFocusManager.current
    // These five flags use remember, not rememberSaveable, so an open picker or dialog closes when
    // the activity is recreated. Only one flag is set per tap, but nothing here stops two overlays
    // from being shown at once.
    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    val showSaveAsPresetTypeDialog = remember { mutableStateOf(false) }
    val showDeleteScheduleDialog = remember { mutableStateOf(false) }
    val showLeaveDialog = remember { mutableStateOf(false) }

    // isEnableSave enables the bottom Save button, while hasChanges decides whether cancel asks
    // first. Any unsaved edit guards against leaving silently, even one that cannot be saved.
    Scaffold(
        modifier = Modifier.addFocusCleaner(focusManager),
        topBar = {
            QcTopBar(
                title = stringResource(id = R.string.edit_info),
                topBarStyle = QcTopBar.FullPopup,
                onPopBack = {
                    // Ask before leaving when there are unsaved changes
                    if (uiState.hasChanges) showLeaveDialog.value = true else uiState.onClickPopBack()
                },
            )
        },
        bottomBar = {
            QcBottomButton(buttonText = stringResource(id = R.string.save_txt),
                onButtonClick = { uiState.onClickSaveSchedule() },
                buttonEnable = uiState.isEnableSave
            )
        },
        containerColor = MaterialTheme.colorScheme.qBackground,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            InfoHeaderView(
                Modifier,
                stringResource(R.string.add_schedule_header_msg)
            )

            // weight(1f) gives the content all the Column height left under the header.
            EditScheduleContent(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(16.dp),
                uiState = uiState,
                showStartDatePicker = { showStartDatePicker.value = true },
                showEndDatePicker = { showEndDatePicker.value = true },
                showSaveAsPresetTypeDialog = { showSaveAsPresetTypeDialog.value = true },
                showDeleteScheduleDialog = { showDeleteScheduleDialog.value = true }
            )

            // This is reached only from the cancel button while hasChanges is true. Leaving
            // hides the dialog and then calls onBack.
            if (showLeaveDialog.value) {
                LeaveWithoutSavingDialog(
                    onClickLeaveButton = {
                        showLeaveDialog.value = false
                        uiState.onClickPopBack()
                    },
                    onClickCancelButton = { showLeaveDialog.value = false },
                )
            }

            // Choosing a date hands it to onStartDateSelected and then closes the sheet.
            // Dismissing closes it without changing the state. The list given as disableDatesList
            // comes from the state, so the state decides which start dates can be picked.
            if (showStartDatePicker.value) {
                DatePickerBottomSheet(
                    title = stringResource(R.string.add_schedule_3),
                    date = uiState.startDate,
                    disableDatesList = uiState.disableStartDateList,
                    onDateSelect = {
                        uiState.onStartDateSelected(it)
                        showStartDatePicker.value = false
                    },
                    onDismissClick = { showStartDatePicker.value = false }
                )
            }

            // Same flow as the start picker, but it uses endDate, disableEndDateList and
            // onEndDateSelected.
            if (showEndDatePicker.value) {
                DatePickerBottomSheet(
                    title = stringResource(R.string.add_schedule_4),
                    date = uiState.endDate,
                    disableDatesList = uiState.disableEndDateList,
                    onDateSelect = {
                        uiState.onEndDateSelected(it)
                        showEndDatePicker.value = false
                    },
                    onDismissClick = { showEndDatePicker.value = false }
                )
            }

            // The delete callback runs only after the user confirms in this dialog. Dismissing
            // just hides it.
            if (showDeleteScheduleDialog.value) {
                DeleteScheduleDialog(
                    onDismiss = { showDeleteScheduleDialog.value = false },
                    onClickDeleteButton = {
                        showDeleteScheduleDialog.value = false
                        uiState.onClickDeleteSchedule()
                    })
            }

            // The dialog edits presetNameState, which lives in the ui state, so the typed preset
            // name stays there after the dialog closes. Saving calls onClickSavePreset and then
            // closes the dialog. Cancel and dismiss only close it.
            if (showSaveAsPresetTypeDialog.value) {
                SaveAsPresetTypeDialog(
                    state = uiState.presetNameState,
                    onClickSaveButton = {
                        uiState.onClickSavePreset()
                        showSaveAsPresetTypeDialog.value = false
                    },
                    onDismiss = { showSaveAsPresetTypeDialog.value = false },
                    onClickCancelButton = { showSaveAsPresetTypeDialog.value = false }
                )
            }
        }
    }
}

/**
 * Lays out the form in one column and owns no state. Each show lambda defaults to {}, so the
 * matching control does nothing when the caller leaves it out.
 */
@Composable
fun EditScheduleContent(
    modifier: Modifier,
    uiState: EditScheduleUiState,
    showStartDatePicker: () -> Unit = {},
    showEndDatePicker: () -> Unit = {},
    showSaveAsPresetTypeDialog: () -> Unit = {},
    showDeleteScheduleDialog: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside with, text, onTextChanged, validation, onTextCleared and the error flags are all
        // read from scheduleNameState.
        with(uiState.scheduleNameState) {
            QcTextField(
                text = text,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.add_schedule_1),
                hint = stringResource(R.string.add_schedule_2),
                validationState = validation,
                onTrailingIconClick = onTextCleared,
                errorMessage = when {
                    // The max-count check comes first, so when both flags are true only the
                    // maximum-length message shows. When neither flag is true, null is passed and
                    // no error text is given.
                    isMaxCountError -> stringResource(R.string.add_schedule_name_text_error_maximum)

                    isAlreadyExistError -> stringResource(R.string.add_preset_name_text_error_already_exist)

                    else -> null
                })
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The selector text is the formatted startDate, and hint is passed with it.
        QcSelectButton(
            label = stringResource(R.string.add_schedule_3),
            hint = stringResource(R.string.select_txt),
            text = uiState.startDate.formatToString(),
            trailingIcon = QcImages.ArrowRight,
            onClick = { showStartDatePicker() }
        )

        Spacer(modifier = Modifier.height(16.dp))

        QcSelectButton(
            label = stringResource(R.string.add_schedule_4),
            hint = stringResource(R.string.select_txt),
            text = uiState.endDate.formatToString(),
            trailingIcon = QcImages.ArrowRight,
            onClick = { showEndDatePicker() }
        )

        // The left divider, the centred text Row and the right divider each take weight 1f, so
        // each gets one third of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Gray25Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), 1.dp
            )

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                QcText(
                    text = stringResource(R.string.total_txt),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33,
                )

                // Builds text such as "3 days". Any count of 1 or less uses the singular string,
                // so 1 gives "1 day" and 0 gives "0 day".
                QcText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = uiState.totalDays.run {
                        "$this ${if (this <= 1) stringResource(R.string.day_txt) else stringResource(
                            R.string.days_txt
                        )}"
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = uiState.totalDays.run {
                        // A count of 0 or less is drawn in gray33, and any positive count in
                        // qPrimary.
                        if (this <= 0) MaterialTheme.colorScheme.gray33 else MaterialTheme.colorScheme.qPrimary
                    },
                )
            }

            Gray25Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), 1.dp
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        QcButton(
            text = stringResource(R.string.save_as_preset_type),
            modifier = Modifier.fillMaxWidth(),
            type = uiState.run {
                // This only chooses the DISABLED style. onClick is still passed below.
                if (isEnableSavePreset) QcButtonType.OUTLINED else QcButtonType.DISABLED
            },
            onClick = { showSaveAsPresetTypeDialog() }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The whole 48dp rounded box is the tap target. It opens the delete confirmation with no
        // ripple. clip comes before roundBorder, so the content is cut to the same 12dp corners as
        // the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .roundBorder(MaterialTheme.colorScheme.gray25, 12.dp)
                .noRippleClickable { showDeleteScheduleDialog() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            QcText(
                text = stringResource(R.string.delete_this_schedule),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.majorError
            )
        }
    }
}

/**
 * Builds a sample state in which only the schedule name can be edited. The other state fields keep
 * whatever defaults EditScheduleUiState declares.
 */
@Preview(device = Devices.PIXEL_7_PRO, showBackground = true)
@Composable
fun EditScheduleScreenPreview() {
    val scheduleName = rememberSaveable { mutableStateOf("") }
    // Keyed on scheduleName, so the same lambda instance is kept across recompositions. Typing
    // writes to scheduleName, which recomposes this preview.
    val onNameChanged: (String) -> Unit = remember(scheduleName) {
        {
            scheduleName.value = it
        }
    }
    // Rebuilt on every recomposition from the current scheduleName value, so the field shows what
    // was typed.
    val nameState = ScheduleNameState(
        text = scheduleName.value,
        onTextChanged = onNameChanged,
        validation = ValidationState.Normal,
    )
    // The preset name ignores input, so typing in the preset dialog leaves its text empty.
    val presetNameState = PresetNameState(
        text = "",
        onTextChanged = {},
        validation = ValidationState.Normal,
    )
    val startDate = LocalDate.of(2024, 10, 29)
    val endDate = LocalDate.of(2024, 10, 31)

    // hasChanges is true, so pressing back in this preview opens the leave-without-saving dialog
    // instead of calling onClickPopBack.
    EditScheduleScreen(
        uiState = EditScheduleUiState(
            hasChanges = true,
            scheduleNameState = nameState,
            startDate = startDate,
            endDate = endDate,
            presetNameState = presetNameState,
        )
    )
}

@Preview(device = Devices.PIXEL_7_PRO, showBackground = true)
@Composable
fun EditScheduleScreenPreviewDarkMode() {
    // Shows the same sample screen inside DarkThemePreview.
    DarkThemePreview {
        EditScheduleScreenPreview()
    }
}
