/*
 * Bundles the preset name state with save and close callbacks; save starts disabled and both
 * callbacks default to no-ops.
 */
package com.welnelor.common_feature.advanced_tou.preset.add

data class AddPresetUIState(
    val presetNameState: PresetNameState = PresetNameState(),
    val saveEnable: Boolean = false,
    val onClickSave: () -> Unit = {},
    val onClickClose: () -> Unit = {},
)
