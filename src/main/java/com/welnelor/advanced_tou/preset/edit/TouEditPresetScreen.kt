/*
 * Renders a screen that renames or deletes one preset, driven by the Orbit container of
 * TouEditPresetViewModel plus a TouPresetSharedViewModel passed in by the caller. On first
 * composition it seeds the edit model from the shared model's site id and selected preset.
 * Collected state is mapped into EditPresetUIState for EditPresetScreen. Side effects from save
 * and delete update the shared model, show snackbars or leave the screen. A blocking progress
 * dialog is shown while either operation runs.
 */
package com.welnelor.advanced_tou.preset.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect
import com.welnelor.common_feature.advanced_tou.preset.edit.EditPresetScreen
import com.welnelor.common_feature.advanced_tou.preset.edit.EditPresetUIState
import com.welnelor.common_feature.advanced_tou.preset.edit.PresetNameState
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun TouEditPresetScreen(
    qNavigation: RootNavigation,
    model: TouEditPresetViewModel = hiltViewModel(),
    presetViewModel: TouPresetSharedViewModel
) {
    val state = model.container.stateFlow.collectAsStateWithLifecycle()
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The constant key runs this once per entry into composition; if no preset is selected,
    // setInitInfo is never called and the edit model keeps its initial state.
    LaunchedEffect(true) {
        presetViewModel.selectedPreset?.let {
            model.setInitInfo(presetViewModel.siteId, it.presetId, it.presetName)
        }
    }

    Scaffold(snackbarHost = {
        SnackbarHost(hostState = snackBarHostState)
    }, content = { values ->
        Column(
            modifier = Modifier.padding(values), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The model's single nameError value is split into two flags, so at most one of the
            // max-count and already-exists errors is true at a time; clearing the field goes
            // through setPresetName("").
            EditPresetScreen(
                EditPresetUIState(
                    presetNameState = PresetNameState(
                        text = state.value.name,
                        onTextChanged = { model.setPresetName(it) },
                        onTextCleared = { model.setPresetName("") },
                        validation = state.value.nameValidationState,
                        isMaxCountError = (state.value.nameError == TouNameError.TooManyCharacters),
                        isAlreadyExistError = (state.value.nameError == TouNameError.AlreadyExists)
                    ),
                    saveEnable = state.value.isSavable,
                    onClickSave = {
                        model.saveInfo()
                    },
                    onClickPopBack = { qNavigation.popBackStack() },
                    onDeleteClick = {
                        model.deletePreset()
                    }
                )
            )
        }
    }

    )
    model.collectSideEffect {
        when (it) {
            is TouEditPresetSideEffect.SavePresetSuccess -> {
                // The shared selection is copied with only the new name, taken from the side
                // effect, so its other fields stay as they were for screens that read
                // selectedPreset later.
                presetViewModel.selectedPreset?.let { it1 ->
                    presetViewModel.setSelectedPresetItem(it1.copy(presetName = it.name))
                }
                coroutineScope.launch {
                    // The name is read from the current state when the coroutine runs; for a name
                    // "Weekday" the message is "Weekday " followed by the localized success text.
                    val msg = state.value.name + " " + context.resources.getString(
                        TouSnackBarMessageType.EditPresetSuccess.resource
                    )
                    snackBarHostState.showTouSnackBarDirect(msg, SnackBarType.Success)
                }
            }

            TouEditPresetSideEffect.SavePresetFailed -> {
                val msg = context.resources.getString(
                    TouSnackBarMessageType.SaveFail.resource
                )
                snackBarHostState.showTouSnackBarDirect(msg, SnackBarType.Fail)
            }

            TouEditPresetSideEffect.DeletePresetSuccess -> {
                // presetId here is the one handed to setInitInfo from the shared selection, so the
                // shared list drops the same preset that was edited.
                presetViewModel.deletePresetItem(state.value.presetId)
                // Two back-stack entries are popped, removing this screen and the one directly
                // beneath it.
                qNavigation.popBackStack()
                qNavigation.popBackStack()
            }

            TouEditPresetSideEffect.DeletePresetFailed -> {
                val msg = context.resources.getString(
                    TouSnackBarMessageType.DeletePresetFail.resource
                )
                snackBarHostState.showTouSnackBarDirect(msg, SnackBarType.Fail)
            }
        }
    }

    // These flags are read from the view model itself rather than from the collected state, and
    // the empty dismiss handler keeps the dialog up until both flags are false.
    if (model.isSaving || model.isDeleting) {
        LoadingProgressDialog(onDismissRequest = {})
    }
}
