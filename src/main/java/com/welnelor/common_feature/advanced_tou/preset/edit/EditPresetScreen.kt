/*
 * Shows a Compose screen for renaming or deleting a preset, driven by an EditPresetUIState whose
 * values and callbacks it reads each composition. The screen itself keeps just two flags, one for
 * each confirmation dialog. Back navigation checks hasChanges: with changes it opens the leave
 * dialog, otherwise it calls onClickPopBack at once. The delete row opens a dialog, and only its
 * confirm button closes that dialog and calls onDeleteClick. The two previews build a state around
 * locally saved text so the field can be typed into, once as is and once wrapped in
 * DarkThemePreview.
 */
package com.welnelor.common_feature.advanced_tou.preset.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.DeletePresetDialog
import com.welnelor.common_feature.advanced_tou.component.LeaveWithoutSavingDialog
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.majorError
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.designlibrary.util.addFocusCleaner
import com.welnelor.designlibrary.util.noRippleClickable

@Composable
fun EditPresetScreen(
    uiState: EditPresetUIState
) {

    // Handed to addFocusCleaner on the Scaffold modifier below.
    val focusManager = LocalFocusManager.current


    // Both dialog flags use remember rather than rememberSaveable, so an open dialog is not kept
    // across a configuration change.
    var showLeaveDialog by remember { mutableStateOf(false) }

    var showDeletePresetDialog by remember { mutableStateOf(false) }

    // Save uses uiState.saveEnable and uiState.onClickSave directly, with no confirmation step and
    // no check of hasChanges.
    Scaffold(
        modifier = Modifier
            .addFocusCleaner(focusManager),
        topBar = {
            QcTopBar(
                title = stringResource(id = R.string.edit_info),
                topBarStyle = QcTopBar.FullPopup,
                onPopBack = {
                    // Ask before leaving when there are unsaved changes
                    if (uiState.hasChanges) {
                        showLeaveDialog = true
                    } else {
                        // With no unsaved changes the screen leaves without showing any dialog.
                        uiState.onClickPopBack()
                    }
                }
            )
        },
        bottomBar = {
            QcBottomButton(
                buttonText = stringResource(id = R.string.save_txt),
                buttonEnable = uiState.saveEnable,
                onButtonClick = uiState.onClickSave
            )
        },
        containerColor = MaterialTheme.colorScheme.background,

        ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.qBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 24.dp)
            ) {
                // Text and validation come from presetNameState and the screen keeps no copy, so
                // typed characters appear only after onTextChanged updates the state that is
                // passed back in.
                QcTextField(
                    text = uiState.presetNameState.text,
                    label = stringResource(id = R.string.add_preset_name_text_label),
                    hint = stringResource(id = R.string.add_preset_name_text_hint),
                    onValueChange = uiState.presetNameState.onTextChanged,
                    validationState = uiState.presetNameState.validation,
                    errorMessage =
                    when {
                        // The maximum-count error is checked first, so if both error flags are
                        // true only the maximum message shows; with neither flag set, errorMessage
                        // is null.
                        uiState.presetNameState.isMaxCountError -> {
                            stringResource(id = R.string.add_preset_name_text_error_maximum)
                        }
                        uiState.presetNameState.isAlreadyExistError -> {
                            stringResource(R.string.add_preset_name_text_error_already_exist)
                        }
                        else -> null
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    onTrailingIconClick = uiState.presetNameState.onTextCleared
                )

                Spacer(modifier = Modifier.height(30.dp))

                // The whole 48dp bordered row is the click target, and the click only opens the
                // confirmation dialog; nothing is deleted yet.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .roundBorder(MaterialTheme.colorScheme.gray25, 12.dp)
                        .noRippleClickable { showDeletePresetDialog = true },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    QcText(
                        text = stringResource(id = R.string.delete_this_preset),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.majorError
                    )
                }

            }

            // Each button clears the flag first, so the dialog closes even if onClickPopBack does
            // not remove this screen.
            if (showLeaveDialog) {
                LeaveWithoutSavingDialog(
                    onClickLeaveButton = {
                        showLeaveDialog = false
                        uiState.onClickPopBack.invoke()
                    },
                    onClickCancelButton = {
                        showLeaveDialog = false
                    }
                )
            }

            // The flag is cleared before onDeleteClick, so the dialog is gone whatever the delete
            // callback then does.
            if (showDeletePresetDialog) {
                DeletePresetDialog(
                    onClickCancelButton = { showDeletePresetDialog = false },
                    onClickDeleteButton = {
                        showDeletePresetDialog = false
                        uiState.onDeleteClick()
                    }
                )
            }

        }
    }

}


@Composable
fun EditInfoScreenPreview() {
    // rememberSaveable keeps the preview text, and the change and clear lambdas below write to it,
    // so the field responds to typing; it starts empty.
    var presetName by rememberSaveable { mutableStateOf("") }

    // hasChanges is false here, so pressing back in the preview calls the empty onClickPopBack
    // instead of opening the leave dialog.
    EditPresetScreen(
        uiState = EditPresetUIState(
            presetNameState = PresetNameState(
                text = presetName,
                validation = ValidationState.Normal,
                onTextChanged = { presetName = it },
                onTextCleared = { presetName = "" }
            ),
            hasChanges = false,
            onClickPopBack = {},
            onClickSave = {},
            onDeleteClick = {}
        )
    )
}

@Composable
fun EditInfoScreenPreviewDarkMode() {
    // Reuses the default preview as is, so both previews share the same state setup and differ
    // only in the DarkThemePreview wrapper.
    DarkThemePreview {
        EditInfoScreenPreview()
    }
}
