/*
 * Defines the confirmation and input dialogs for editing presets, schedules and operations, each a
 * thin wrapper that passes localized strings, an image and caller-supplied callbacks into QcDialog
 * with a QcDialogType.DefaultDialog style. The dialogs hold no state of their own: every button
 * and dismissal only invokes a lambda, so the caller decides whether the dialog stays shown. All
 * callbacks default to no-ops, which the previews rely on. The preset-name dialog is the only one
 * that reads external state, taking its text, validation result and error flags from a
 * PresetNameState and sending edits back to it.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.schedule.edit.PresetNameState
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.dialog.QcDialog
import com.welnelor.designlibrary.component.dialog.QcDialogType
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.type.ValidationState

/**
 * Cancel is the primary button and Leave is the outlined secondary one, so the less destructive
 * choice gets the main slot. Dismissing from outside the buttons goes to onDismiss, not
 * onClickCancelButton, so callers must hide the dialog in both.
 */
@Composable
internal fun LeaveWithoutSavingDialog(
    onClickLeaveButton: () -> Unit = {},
    onClickCancelButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // onDismissRequest is passed separately from the button callbacks, so a caller that wires only
    // the buttons will not react to a dismissal outside them.
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_leave_without_saving),
            message = stringResource(R.string.dialog_leave_without_saving_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.cancel_txt),
            onClickButton = onClickCancelButton,
            additionalButtonText = stringResource(R.string.leave_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickLeaveButton,
        ),
        onDismissRequest = onDismiss,
    )
}

/**
 * Renders the dialog with its no-op defaults inside QcPreview, so clicks in the preview do
 * nothing.
 */
@Preview
@Composable
fun LeaveWithoutSavingDialogPreview() {
    QcPreview {
        LeaveWithoutSavingDialog()
    }
}

/**
 * The button order is the reverse of the leave dialog: Save is primary and Cancel is the outlined
 * secondary button, so confirming the save is the emphasized action.
 */
@Composable
internal fun EnergyManagementSaveWithNoOperationDialog(
    onClickSaveButton: () -> Unit = {},
    onClickCancelButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_energy_management_save_with_no_operation_title),
            message = stringResource(R.string.dialog_energy_management_save_with_no_operation_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.save_txt),
            onClickButton = onClickSaveButton,
            additionalButtonText = stringResource(R.string.cancel_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickCancelButton,
        ),
        onDismissRequest = onDismiss,
    )
}

@Preview
@Composable
fun EnergyManagementSaveWithNoOperationDialogPreview() {
    QcPreview {
        EnergyManagementSaveWithNoOperationDialog()
    }
}

/**
 * No secondary button text or callback is given, so this dialog offers only OK and an outside
 * dismissal.
 */
@Composable
internal fun PresetCheckFirstDialog(
    onClickOkButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_preset_setting_check_first_title),
            message = stringResource(R.string.dialog_preset_setting_check_first_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.ok_txt),
            onClickButton = onClickOkButton,
        ),
        onDismissRequest = onDismiss,
    )
}

@Preview
@Composable
fun PresetCheckFirstDialogPreview() {
    QcPreview {
        PresetCheckFirstDialog()
    }
}

/**
 * Uses the same layout as the schedule and operation delete dialogs: Cancel is primary and Delete
 * is the outlined secondary action, so deletion needs the less prominent button.
 */
@Composable
internal fun DeletePresetDialog(
    onClickCancelButton: () -> Unit = {},
    onClickDeleteButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_delete_preset_title),
            message = stringResource(R.string.dialog_delete_preset_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.cancel_txt),
            onClickButton = onClickCancelButton,
            additionalButtonText = stringResource(R.string.delete_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickDeleteButton,
        ),
        onDismissRequest = onDismiss,
    )
}

@Preview
@Composable
fun DeletePresetDialogPreview() {
    QcPreview {
        DeletePresetDialog()
    }
}

/**
 * Differs from DeletePresetDialog only in its title and message resources, and the callbacks are
 * wired the same way.
 */
@Composable
internal fun DeleteScheduleDialog(
    onClickCancelButton: () -> Unit = {},
    onClickDeleteButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_delete_schedule_title),
            message = stringResource(R.string.dialog_delete_schedule_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.cancel_txt),
            onClickButton = onClickCancelButton,
            additionalButtonText = stringResource(R.string.delete_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickDeleteButton,
        ),
        onDismissRequest = onDismiss,
    )
}

@Preview
@Composable
fun DeleteScheduleDialogPreview() {
    QcPreview {
        DeleteScheduleDialog()
    }
}

/**
 * Same Cancel-primary and Delete-secondary wiring as the other delete dialogs, with
 * operation-specific strings.
 */
@Composable
internal fun DeleteOperationDialog(
    onClickCancelButton: () -> Unit = {},
    onClickDeleteButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.dialog_delete_operation_title),
            message = stringResource(R.string.dialog_delete_operation_description),
            imageRes = QcImages.GlassError,
            buttonText = stringResource(R.string.cancel_txt),
            onClickButton = onClickCancelButton,
            additionalButtonText = stringResource(R.string.delete_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickDeleteButton,
        ),
        onDismissRequest = onDismiss,
    )
}

/**
 * The default state is a new PresetNameState() built on each call, because default arguments are
 * evaluated every time. Callers must pass a state that survives recomposition, or typed text will
 * not persist.
 */
@Composable
internal fun SaveAsPresetTypeDialog(
    state: PresetNameState = PresetNameState(),
    onClickSaveButton: () -> Unit = {},
    onClickCancelButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    QcDialog(
        dialogStyle = QcDialogType.DefaultDialog(
            title = stringResource(R.string.save_as_preset_type),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Label shown above the name field, padded 14.dp on every side.
                    QcText(
                        text = stringResource(R.string.txt_preset_name),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray71,
                        modifier = Modifier.padding(14.dp),
                    )
                    // The field shows state.text and sends every change and the trailing-icon
                    // clear back to the state. Typed text therefore appears only if onTextChanged
                    // updates what state.text returns.
                    QcTextField(
                        text = state.text,
                        onValueChange = { state.onTextChanged(it) },
                        validationState = state.validation,
                        errorMessage = when {
                            // The maximum-length error is checked first, so when both flags are
                            // true only that message shows. When neither flag is set, errorMessage
                            // is null.
                            state.isMaxCountError -> {
                                stringResource(R.string.add_preset_name_text_error_maximum)
                            }

                            state.isAlreadyExistError -> {
                                stringResource(R.string.add_preset_name_text_error_already_exist)
                            }

                            else -> null
                        },
                        singleLine = true,
                        onTrailingIconClick = { state.onTextCleared() },
                    )
                }
            },
            buttonText = stringResource(R.string.save_txt),
            buttonStyle = if (state.validation == ValidationState.Success) {
                // The Save button is SOLID only when validation equals ValidationState.Success,
                // and any other value gives DISABLED. onClickSaveButton is passed unchanged either
                // way, so whether a disabled button ignores clicks depends on QcDialog.
                QcButtonType.SOLID
            } else {
                QcButtonType.DISABLED
            },
            onClickButton = onClickSaveButton,
            additionalButtonText = stringResource(R.string.cancel_txt),
            additionalButtonStyle = QcButtonType.OUTLINED,
            onClickAdditionalButton = onClickCancelButton,
        ),
        onDismissRequest = onDismiss,
    )
}

/**
 * Previews DeleteOperationDialog with its no-op defaults inside QcPreview.
 */
@Preview
@Composable
fun DeleteOperationDialogPreview() {
    QcPreview {
        DeleteOperationDialog()
    }
}
