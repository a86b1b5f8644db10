/*
 * Shows the add-preset screen and handles its save flow. It reads the view model's state with
 * lifecycle awareness, turns the name and its validation result into the field state and button
 * actions for AddPresetScreen, and reacts to one-shot side effects. On success, the new preset
 * goes into the shared preset view model before the screen leaves for "PresetTimeTable". On
 * failure, a snackbar appears instead, and a loading dialog covers the screen while the model
 * reports it is saving.
 */
package com.welnelor.advanced_tou.preset.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType
import com.welnelor.common_feature.advanced_tou.preset.add.AddPresetScreen
import com.welnelor.common_feature.advanced_tou.preset.add.AddPresetUIState
import com.welnelor.common_feature.advanced_tou.preset.add.PresetNameState
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * presetViewModel has no default and comes from the caller, so the created item lands in whatever
 * shared instance the surrounding screens use.
 */
@Composable
internal fun TouAddPresetScreen(qNavigation: RootNavigation,model: TouAddPresetViewModel = hiltViewModel(),presetViewModel: TouPresetSharedViewModel) {
    val state = model.container.stateFlow.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions, so a snackbar shown on failure is not lost
    // when state changes.
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    Scaffold(snackbarHost = {
        SnackbarHost(hostState = snackBarHostState, snackbar = touAddPresetSnackBar)
    }) {paddingValues->
        Column( modifier = Modifier.padding(paddingValues),verticalArrangement =Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Rebuilt on every recomposition from current state; the clear action just sets the
            // name to an empty string, and the two flags are derived from nameError, e.g.
            // AlreadyExists gives false then true.
            val presetNameState = PresetNameState(
                state.value.name,
                {
                    model.setPresetName(it)
                },
                { model.setPresetName("") },
                state.value.nameValidationState,
                state.value.nameError == TouNameError.TooManyCharacters,
                state.value.nameError == TouNameError.AlreadyExists
            )

            // The second argument is true only when validation is Success, so any other validation
            // state yields false.
            AddPresetScreen(
                uiState = AddPresetUIState(
                    presetNameState,
                    state.value.nameValidationState == ValidationState.Success,
                    onClickSave = {
                        model.save()
                    },
                    onClickClose = {
                        qNavigation.popBackStack()
                    }
                ),
            )
        }
    }
    // Each success or failure effect from the model is handled here once, separately from state
    // rendering.
    model.collectSideEffect {
        when (it) {
            is TouAddPresetSideEffect.CreatePresetSuccess -> {
                // The item is added before popping, so the shared list already holds it when the
                // next screen reads it.
                presetViewModel.addPresetItem(
                    AdvancedTouPresetItem(
                        it.id,
                        it.name
                    )
                )
                qNavigation.popBackStack()
                // This screen is removed from the back stack first, and only then is the time
                // table screen opened.
                qNavigation.navigateToAdvancedTou(
                    "PresetTimeTable"
                )
            }
            is TouAddPresetSideEffect.CreatePresetFailed -> {
                snackBarHostState.showTouSnackBarDirect(
                    context.resources.getString(TouSnackBarMessageType.SaveFail.resource),
                    SnackBarType.Fail
                )
            }
        }
    }
    // isSaving is read from the model itself, not from the collected state.
    if (model.isSaving){
        LoadingProgressDialog() {

        }
    }
}
