/*
 * Connects the add-schedule view model to the shared AddScheduleScreen UI. It seeds the model with
 * the schedule and preset lists held by the shared view models. It turns the model state into an
 * AddScheduleUIState whose callbacks send each user edit back to the model. When the model emits a
 * save side effect, it hands the item to the shared schedule model and then navigates.
 */
package com.welnelor.advanced_tou.schedule.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.advanced_tou.schedule.add.AddScheduleScreen
import com.welnelor.common_feature.advanced_tou.schedule.add.AddScheduleUIState
import com.welnelor.common_feature.advanced_tou.schedule.add.ScheduleNameState
import com.welnelor.core.navigation.RootNavigation
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun TouAddScheduleScreen(
    qNavigation: RootNavigation,
    model: TouAddScheduleViewModel = hiltViewModel(),
    scheduleViewModel: TouScheduleSharedViewModel,
    presetViewModel: TouPresetSharedViewModel,
) {
    // Collected with the lifecycle, so updates stop while the screen is stopped, and each new
    // state recomposes the UI below.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()

    // The key is constant, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        model.setScheduleList(scheduleViewModel.scheduleList)
        model.setPresetList(presetViewModel.presetList)
    }

    // The item is added to the shared schedule model before navigation, so the timetable screen
    // opened next can read it.
    model.collectSideEffect {
        when (it) {
            is TouAddScheduleSideEffect.SaveScheduleItem -> {
                scheduleViewModel.addScheduleItem(it.scheduleItem)
                qNavigation.apply {
                    popBackStack()
                    navigateToAdvancedTou("ScheduleTimeTable")
                }

            }
        }
    }


    // Keyed on the whole state, so the name list is rebuilt on any state change, not only when the
    // preset list changes.
    val myPresetNameList = remember(state) { state.myPresetList.map { it.presetItem.presetName } }
    val selectedPresetName = remember(state) {
        // The label is "None" for PresetType.None, the preset's name for MyPreset, and an empty
        // string for any other type.
        when {
            state.selectedPreset is PresetType.None -> "None"
            state.selectedPreset is PresetType.MyPreset -> (state.selectedPreset as PresetType.MyPreset).presetItem.presetName
            else -> { "" }
        }
    }

    AddScheduleScreen(
        AddScheduleUIState(
            onClickPopBack = { qNavigation.popBackStack() },
            scheduleNameState = ScheduleNameState(
                text = state.name,
                onTextChanged = { model.setScheduleName(it) },
                onTextCleared = { model.setScheduleName("") },
                validation = state.nameValidationState,
                isMaxCountError = state.nameError == TouNameError.TooManyCharacters,
                isAlreadyExistError = state.nameError == TouNameError.AlreadyExists,
            ),
            startDate = state.startDate,
            onStartDateSelected = { model.setStartDate(it) },
            disableStartDateList = state.unavailableStartDateList,
            endDate = state.endDate,
            onEndDateSelected = { model.setEndDate(it) },
            disableEndDateList = state.unavailableEndDateList,
            totalDays = state.totalDays,
            isNonePresetSelected = state.selectedPreset is PresetType.None,
            presetTypeName = selectedPresetName,
            myPresetList = myPresetNameList,
            basicPresetList = emptyList(),
            onSelectNone = { model.setNonePresetType() },
            onSelectMyPreset = { model.setMyPresetType(it) },
            onSelectBasicPreset = {},
            isEnableSave = state.isSavable(),
            onSaveClick = { model.saveScheduleItem() },
        )
    )
}
