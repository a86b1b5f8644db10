/*
 * Shows the edit screen for an existing schedule and keeps it in sync with two shared view models.
 * On first composition it seeds the screen's view model from the shared view model's selected
 * schedule. It then maps the collected state into an EditScheduleUiState and handles the view
 * model's side effects with snackbars and shared-model updates. setInitInfo always runs before
 * setScheduleList, both at start and after a save.
 */
package com.welnelor.advanced_tou.schedule.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect
import com.welnelor.common_feature.advanced_tou.schedule.edit.EditScheduleScreen
import com.welnelor.common_feature.advanced_tou.schedule.edit.EditScheduleUiState
import com.welnelor.common_feature.advanced_tou.schedule.edit.PresetNameState
import com.welnelor.common_feature.advanced_tou.schedule.edit.ScheduleNameState
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun TouEditScheduleInfoScreen(
    qNavigation: RootNavigation,
    model: TouEditScheduleInfoViewModel = hiltViewModel(),
    scheduleViewModel: TouScheduleSharedViewModel,
    presetViewModel: TouPresetSharedViewModel,
) {
    // Collected with lifecycle awareness, so every state.value read below recomposes the screen
    // when the view model's state changes.
    val state = model.container.stateFlow.collectAsStateWithLifecycle()
    // Starts as false until the flow emits, so hasChanges and isEnableSave are both off on the
    // first frame.
    val isSavable = model.isSavable.collectAsStateWithLifecycle(false)
    // Used only by the SaveSchedule branch, which shows its snackbar inside this scope instead of
    // directly in the side-effect collector.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current


    // The constant key runs this once while the screen stays composed. If no schedule is selected,
    // nothing is seeded. The selected schedule is removed from the list (the first equal element),
    // so it is not counted among the other schedules.
    LaunchedEffect(true) {
        scheduleViewModel.selectedSchedule?.let {
            model.setInitInfo(it)
            model.setScheduleList(scheduleViewModel.scheduleList - it)
        }
    }

    // The view model emits three side effects. Preset saves update the shared preset model and
    // show a snackbar. Schedule saves also reset this screen's baseline.
    model.collectSideEffect {
        when (it) {
            is TouEditScheduleInfoSideEffect.SaveAsPresetFailed ->
                snackbarHostState.showTouSnackBarDirect(
                    context.resources.getString(TouSnackBarMessageType.SaveFail.resource),
                    SnackBarType.Fail
                )

            is TouEditScheduleInfoSideEffect.SaveAsPresetSuccess -> {
                // The preset is added to the shared preset model before the snackbar appears.
                presetViewModel.addPresetItem(it.presetItem)
                // The message is the preset's name, a space, then the localized success text, e.g.
                // "Weekday" followed by that text.
                snackbarHostState.showTouSnackBarDirect(
                    "${it.presetItem.presetName} ${
                        context.resources.getString(
                            TouSnackBarMessageType.SaveAsPresetTypeSuccess.resource
                        )
                    }",
                    SnackBarType.Success
                )
            }

            is TouEditScheduleInfoSideEffect.SaveSchedule -> {
                // The shared model is updated first, because the next two lines re-seed from the
                // saved item and from the updated shared list. The saved item becomes the new
                // baseline, and it is again excluded from the others.
                scheduleViewModel.setScheduleItem(it.scheduleItem)
                model.setInitInfo(it.scheduleItem)
                model.setScheduleList(scheduleViewModel.scheduleList - it.scheduleItem)
                scope.launch {
                    snackbarHostState.showTouSnackBarDirect(
                        context.resources.getString(TouSnackBarMessageType.EditScheduleSuccess.resource),
                        SnackBarType.Success
                    )
                }
            }
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { innerPadding ->

        // Screen content
        Column(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // Rebuilt on every recomposition from the current state, with callbacks routed
            // straight to the view model.
            EditScheduleScreen(
                EditScheduleUiState(
                    scheduleNameState = ScheduleNameState(
                        text = state.value.scheduleName,
                        onTextChanged = model::setScheduleName,
                        onTextCleared = {
                            model.setScheduleName("")
                        },
                        validation = state.value.scheduleNameValidationState,
                        isMaxCountError = when (state.value.scheduleNameError) {
                            // Only TooManyCharacters sets the max-count flag. Any other error, or
                            // none, leaves it false.
                            TouNameError.TooManyCharacters -> true
                            else -> false
                        },
                        isAlreadyExistError = when (state.value.scheduleNameError) {
                            // Only AlreadyExists sets this flag, so the two flags are never both
                            // true.
                            TouNameError.AlreadyExists -> true
                            else -> false
                        },
                    ),
                    onStartDateSelected = model::setStartDate,
                    onEndDateSelected = model::setEndDate,
                    disableEndDateList = state.value.unavailableEndDateList,
                    startDate = state.value.startDate,
                    endDate = state.value.endDate,
                    disableStartDateList = state.value.unavailableStartDateList,
                    totalDays = state.value.totalDays,
                    isEnableSavePreset = state.value.isSavableAsPreset,
                    presetNameState = PresetNameState(
                        text = state.value.presetName,
                        onTextChanged = model::setPresetName,
                        onTextCleared = {
                            model.setPresetName("")
                        },
                        validation = state.value.presetNameValidationState,
                        isMaxCountError = when (state.value.presetNameError) {
                            // The preset name follows the same error-to-flag mapping as the
                            // schedule name above.
                            TouNameError.TooManyCharacters -> true
                            else -> false
                        },
                        isAlreadyExistError = when (state.value.presetNameError) {
                            TouNameError.AlreadyExists -> true
                            else -> false
                        },
                    ),
                    onClickSavePreset = {
                        model.saveAsPreset()
                    },
                    onClickDeleteSchedule = {
                        scheduleViewModel.selectedSchedule?.let {
                            // The selected schedule is deleted by id. The stack is then popped
                            // twice, leaving this screen and the one beneath it, even when no
                            // schedule is selected.
                            scheduleViewModel.deleteScheduleItemList(listOf(it.id))
                        }
                        qNavigation.popBackStack()
                        qNavigation.popBackStack()
                    },
                    hasChanges = isSavable.value,
                    onClickPopBack = {
                        qNavigation.popBackStack()
                    },
                    onClickSaveSchedule = {
                        model.saveScheduleInfo()
                    },
                    isEnableSave = isSavable.value,
                )
            )
        }
    }

    // isSaving is read as a plain property of the view model. While it is true, a loading dialog
    // covers the screen, and its trailing lambda is empty.
    if (model.isSaving) {
        LoadingProgressDialog {

        }
    }
}
