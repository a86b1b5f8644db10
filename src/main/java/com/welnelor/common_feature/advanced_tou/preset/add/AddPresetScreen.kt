/*
 * Renders a form for naming a new preset, plus two preview functions that drive it with local
 * state. AddPresetScreen holds no state of its own. It reads the text, validation state, error
 * flags and callbacks from AddPresetUIState, and sends edits, clears, close and save back through
 * those callbacks, so the caller owns all changes. The preview keeps the name in saveable state
 * and builds a fresh AddPresetUIState from it on each recomposition. The dark variant wraps that
 * same preview in DarkThemePreview.
 */
package com.welnelor.common_feature.advanced_tou.preset.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.designlibrary.util.addFocusCleaner

@Composable
fun AddPresetScreen(uiState: AddPresetUIState) {
    val focusManager = LocalFocusManager.current
    // The focus manager from the composition is passed to addFocusCleaner on the Scaffold, the
    // outermost element of the screen.
    Scaffold(
        modifier = Modifier.addFocusCleaner(focusManager),
        topBar = {
            QcTopBar(
                title = stringResource(R.string.add_preset_title),
                topBarStyle = QcTopBar.FullPopup,
                onPopBack = uiState.onClickClose,
            )
        },
        bottomBar = {
            QcBottomButton(
                buttonText = stringResource(R.string.save_txt),
                onButtonClick = uiState.onClickSave,
                buttonEnable = uiState.saveEnable,
            )
        }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue)
                .background(MaterialTheme.colorScheme.qBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The background sits on the outer full-size column, so it spans the whole body, while
            // this inner column's 20dp side and 24dp vertical padding only inset the text field.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                QcTextField(
                    text = uiState.presetNameState.text,
                    onValueChange = uiState.presetNameState.onTextChanged,
                    label = stringResource(R.string.add_preset_name_text_label),
                    hint = stringResource(R.string.add_preset_name_text_hint),
                    validationState = uiState.presetNameState.validation,
                    onTrailingIconClick = uiState.presetNameState.onTextCleared,
                    errorMessage = when {
                        // The first true flag wins, so a name that is both too long and already
                        // taken shows only the maximum-length message. When no flag is set, null
                        // is passed and no message appears.
                        uiState.presetNameState.isMaxCountError -> stringResource(R.string.add_preset_name_text_error_maximum)
                        uiState.presetNameState.isAlreadyExistError -> stringResource(R.string.add_preset_name_text_error_already_exist)
                        uiState.presetNameState.isServerError -> stringResource(R.string.unable_to_connect_server)
                        else -> null
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    onKeyboardDoneClick = {},
                )
            }
        }
    }
}

@Composable
fun AddPresetScreenPreview() {
    // The typed name starts empty, and rememberSaveable lets it survive configuration changes in
    // the preview.
    val presetName = rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.qBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The max-count flag is derived from the current text: 11 characters gives true and shows
        // the maximum error, while 10 characters does not. Validation stays Normal whatever is
        // typed.
        AddPresetScreen(
            uiState = AddPresetUIState(
                presetNameState = PresetNameState(
                    text = presetName.value,
                    onTextChanged = { presetName.value = it },
                    onTextCleared = { presetName.value = "" },
                    validation = ValidationState.Normal,
                    isMaxCountError = presetName.value.length > 10,
                    isAlreadyExistError = false,
                ),
                saveEnable = true,
            )
        )
    }
}

@Composable
fun AddPresetScreenPreviewDarkMode() {
    // The same preview is reused here, so both themes share identical state handling and differ
    // only in the surrounding theme.
    DarkThemePreview {
        AddPresetScreenPreview()
    }
}
