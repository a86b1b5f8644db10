/*
 * Shows the user's presets. Once, on entry, it copies the shared view model's preset list into
 * this screen's own view model, then maps that state into PresetUIState rows for the common
 * PresetSettingScreen. Back pops the stack, and add opens "AddPreset". Tapping a row first stores
 * its id on the shared view model, then opens "PresetTimeTable".
 */
package com.welnelor.advanced_tou.preset.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.common_feature.advanced_tou.preset.PresetSettingScreen
import com.welnelor.common_feature.advanced_tou.preset.PresetSettingUIState
import com.welnelor.common_feature.advanced_tou.preset.PresetUIState
import com.welnelor.core.navigation.RootNavigation

@Composable
fun TouPresetSettingScreen(
    qNavigation: RootNavigation,
    model: TouPresetSettingViewModel = hiltViewModel(),
    presetViewModel: TouPresetSharedViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()

    // Keyed on state, so rows are rebuilt only when the state changes. An empty userPresetList
    // yields no rows.
    val list = remember(state) {
        state.userPresetList.map {
            PresetUIState(
                it.presetId,
                it.presetName,
                it.isOperationRequired()
            )
        }
    }

    // The constant key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(true) {
        model.setPresetList(presetViewModel.presetList)
    }

    PresetSettingScreen(
        PresetSettingUIState(
            list = list,
            backClick = {
                qNavigation.popBackStack()
            },
            addClick = {
                qNavigation.navigateToAdvancedTou("AddPreset")
            },
            onClick = { id ->
                presetViewModel.setSelectedPreset(id)
                qNavigation.navigateToAdvancedTou("PresetTimeTable")
            }
        )
    )
}
