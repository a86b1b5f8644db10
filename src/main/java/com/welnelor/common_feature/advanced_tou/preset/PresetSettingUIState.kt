package com.welnelor.common_feature.advanced_tou.preset

/**
 * The preset setting screen: the user's presets and the back, add and row click callbacks.
 * onClick receives the preset id.
 */
data class PresetSettingUIState(
    val list: List<PresetUIState> = emptyList(),
    val backClick: () -> Unit = {},
    val addClick: () -> Unit = {},
    val onClick: (String) -> Unit = {},
)
