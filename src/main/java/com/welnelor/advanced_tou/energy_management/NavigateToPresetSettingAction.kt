/*
 * Builds a click action that navigates with the route "PresetSetting" through RootNavigation.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.core.navigation.RootNavigation

private class NavigateToPresetSettingAction(
    private val qNavigation: RootNavigation,
) : () -> Unit {
    override fun invoke() = qNavigation.navigateToAdvancedTou("PresetSetting")
}

/**
 * Each onPresetClick call returns a new action bound to the given navigation.
 */
internal fun onPresetClick(qNavigation: RootNavigation): () -> Unit = NavigateToPresetSettingAction(qNavigation)
